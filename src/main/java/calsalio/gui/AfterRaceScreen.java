/*
 * Race summary shown after a race. The constructor finds the player's kart in Engine.players by
 * driver ID, copies its total and best lap times, and sets the game mode to 3. draw renders a grey
 * title bar with a caption and two rows, total time and best lap, in left and right columns. OK or
 * the fire action moves on to SummaryRaceTable.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core.Log;
import calsalio.core.Utils;
import calsalio.core_gui.UIScreen;
import calsalio.engine.Engine;
import calsalio.engine.HUD;
import calsalio.engine.Kart;
import calsalio.engine.UserData;
import calsalio.graphic2d.Graphic2D;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;
import com.mitevik.championshipracing2013.Platform;

public class AfterRaceScreen extends MainScreen{

	/**
	 * Both times stay 0 if no kart matches. The value 99999999 is used when there is no finished
	 * lap or no total time, and it is formatted like any other time.
	 */
	long	nBestTime = 0;
	long	nTotalTime = 0;
	/**
	 * Set to 0 in mode 1 and to Engine.achievementsCounter otherwise. draw does not show it.
	 */
	int		nAchievements = 0;
	
	private boolean	failed = false;
	
	
	public AfterRaceScreen(){
		Log.DEBUG_LOG(16, "--->>> AfterRace Called");
		drawTitle = true;
		ApplicationData.getGame().generalGameMode = 3;
		setSoftButtonImage(ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a, null, null);
		
		setDrawTitle(false);
		// Mode 1 finds the driver through Career.teamID and Career.driverID. Other modes use
		// SelectTeam.selectedTeam and SelectDriver.driverID. Both compute team * 2 + driver, so
		// team 3, driver 1 gives ID 7.
		if (SelectGameMode.selectedGameMode == 1){
			for (int i = 0; i< Engine.players.size(); i++){
				Kart kart = (Kart)Engine.players.elementAt(i);
				// The local player's list position sets failed: index 0 to 2 passes, while 3 or
				// more sets it. This test only runs for karts visited before the loop breaks at
				// the matching driver.
				if (kart == Engine.getLocalPlayer()){
					// TBD: magic number
					if (i > 2) {
						failed = true;
						Log.DEBUG_LOG(16, "--->>> Failed i = " + i);
					}
					else {
						Log.DEBUG_LOG(16, "--->>> Not Failed i = " + i );
					}
				}
				if (kart.getDriverID() == Career.teamID * 2 + Career.driverID){
					// A best lap exists only after at least one finished lap; otherwise 99999999
					// is used.
					if (kart.numFinishedLaps >= 1){
						nBestTime = kart.bestLapTime;
						HUD.formatTimeAsc(nBestTime);
						String sLbId = Achievements.OpenFeintLBIDs[UserData.currentTrack];
						
					} else {
						nBestTime = 99999999;
					}
					
					// A zero total is overwritten on the kart object itself, so the kart keeps
					// 99999999 after this screen.
					if (kart.totalTime == 0){
						kart.totalTime = 99999999;
					}
					nTotalTime = kart.totalTime;
					nAchievements = 0;
					break;
				}
			}
		} else {
			for (int i = 0; i< Engine.players.size(); i++){
				Kart kart = (Kart)Engine.players.elementAt(i);
				if (kart.getDriverID() == SelectTeam.selectedTeam * 2 + SelectDriver.driverID){
					if (kart.numFinishedLaps >= 1){
						nBestTime = kart.bestLapTime;
					} else {
						nBestTime = 99999999;
					}
					
					if (kart.totalTime == 0){
						kart.totalTime = 99999999;
					}
					nTotalTime = kart.totalTime;
					nAchievements = Engine.achievementsCounter;
					break;
				}
			}
		}
	}

	public void autoSize() {
	}

	@Override
	public void draw(){
		// The bar row sits below the top menu bar, at the top of a BASE_BACKGROUND_HEIGHT area
		// centred on screen. The caption sits half a bar height lower. The data rows start at
		// mid-screen, two font heights apart.
		int nRowSize = ApplicationData.getFontByID(0).getFontHeight();
		int SummaryTableStartY = ApplicationData.screenHeight/2 - Platform.BASE_BACKGROUND_HEIGHT / 2 + ObjectsCache.topMenuBar.GetHeight();
		
	    // Tiles both bar images across the full screen width, stepping by one bar image width.
	    for (int i = 0; i < ApplicationData.screenWidth; i+=ObjectsCache.greyBar[0].GetWidth()){
	    	Graphic2D.DrawImage(ObjectsCache.greyBar[0], i, SummaryTableStartY, 20);
	    	Graphic2D.DrawImage(ObjectsCache.greyBar[1], i, SummaryTableStartY, 36);
	    }
	    SummaryTableStartY = ApplicationData.screenHeight/2 - Platform.BASE_BACKGROUND_HEIGHT / 2 + ObjectsCache.topMenuBar.GetHeight() + ObjectsCache.greyBar[0].GetHeight() / 2;
	    Utils.drawString(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_RACE_SUMMARY"), ApplicationData.screenWidth/2,
				SummaryTableStartY, 3, 0);
	    SummaryTableStartY = ApplicationData.screenHeight/2;
	    // The columns are inset by one OK-button width from each side of a BASE_BACKGROUND_WIDTH
	    // area centred on screen. Labels go at the left column and times at the right.
	    int nLeftColumnX = ApplicationData.screenWidth/2 - Platform.BASE_BACKGROUND_WIDTH / 2 + ObjectsCache.menuSbOK.GetWidth();
	    int nRightColumnX = ApplicationData.screenWidth/2 + Platform.BASE_BACKGROUND_WIDTH / 2 - ObjectsCache.menuSbOK.GetWidth();

	    Utils.drawString(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_RS_TIME"), nLeftColumnX,
							SummaryTableStartY, 20, 0);
	    String sTime = HUD.formatTimeAsc(nTotalTime);
	    Utils.drawString(ApplicationData.defaultFont.encodeDynamicString(sTime), nRightColumnX,
				SummaryTableStartY, 24, 0);
	    
	    SummaryTableStartY += nRowSize * 2;
	    Utils.drawString(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_RS_BEST_LAP_TIME"), nLeftColumnX,
	    		SummaryTableStartY, 20, 0);
	    sTime = HUD.formatTimeAsc(nBestTime);
	    Utils.drawString(ApplicationData.defaultFont.encodeDynamicString(sTime), nRightColumnX,
	    		SummaryTableStartY, 24, 0);
	}
	
	protected void Clean(){
	}

	@Override
	public boolean leftSoftButton() 
	{
		Clean();
	    if (SelectGameMode.selectedGameMode == 1){
	    	failed = false;
		    if (failed == false)
		    	UIScreen.SetCurrentScreen(new SummaryRaceTable());
		    else{
		    	Engine.m_Engine.CleanTrack();
		    	UIScreen.SetCurrentScreen(new RepeatSeasonRace(null, ApplicationData.lp.getTranslatedString(Options.languageID, "ID_PLAY_AGAIN_TOP3"), 0xFF1B191B, null, 0, 100L));
		    }
	    } else {
	    	UIScreen.SetCurrentScreen(new SummaryRaceTable());
	    }
		return true;
	}

	@Override
	public boolean onFireAction() {
		return leftSoftButton();
	}


	/**
	 * No right button image is set, so a right press is unhandled.
	 */
	public boolean rightSoftButton() {
		return false; 
	}
	
}
