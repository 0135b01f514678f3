/*
 * Half-height menu shown after the player's car is destroyed, offering restart or ending the race
 * above a wrapped message. Choosing an item resumes the game. It then either returns to the parent
 * screen or fills in results and opens a qualification or after-race results screen, depending on
 * the game mode and the Career qualification flag.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core.Utils;
import calsalio.core_gui.UIScreen;
import calsalio.engine.Engine;
import calsalio.engine.HumanKart;
import calsalio.engine.Kart;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;
import com.mitevik.championshipracing2013.Platform;

import java.util.Vector;

public class CarDestroyedScreen extends MainListAnimatedEx {

	private Vector textLines=new Vector();
	
	public CarDestroyedScreen() {
		super();

		// do not let the menu fill up the whole screen
		wndAreaHeight = Platform.MENU_WINDOW_AREA_HEIGHT/2;
		
		append(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_MENU_RESTART"));
		append(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_MENU_ENDRACE"));
		setSoftButtonImage(ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a, null, null);
		// The message is split at '+' markers and wrapped to the screen width less 4 pixels; draw
		// renders these lines.
		textLines=Utils.splitText(ApplicationData.lp.getTranslatedString(Options.languageID,"ID_CAR_DESTROYED_TEXT"),"+",ApplicationData.screenWidth-4);
		
		((HumanKart)Engine.getLocalPlayer()).totalTime=0;
	}

	public boolean actionSoftButton(int softBtnID, boolean onPress) {
		if (onPress)
			return super.actionSoftButton(softBtnID, onPress);
		else {
			// On release the soft button ID becomes a menu index by subtracting 1000, so IDs 1000
			// and 1001 act as restart and end race.
			currentItemSelected(softBtnID-1000);
			return true;
			}
	}
	
	public void comebackToGame() {
		ApplicationData.getGame().resumeGame();
		UIScreen.SetCurrentScreen(parentScreen);
	}
	
	public void currentItemChanged(int i1, int i2) {

	}

	
	public void currentItemSelected(int i) {
		QualificationRaceResultScreen qualffRacesScr;

		switch(i) {
		case 0:			
			// The level is restarted here only when no parent screen is set.
			if (parentScreen == null) {
				Engine.m_Engine.RestartLevel();				
			}
			
			comebackToGame();
			break;
		case 1:
			if ((SelectGameMode.selectedGameMode == 1)) {
				if(Career.isQualificationRound){
					// give the player the worst time and generate the others' qualification times
					((Kart)Engine.players.elementAt(0)).totalTime=99999999;
					long polePositionTime=Career.getPolepositionTime(Career.raceID);
					// Opponents get random qualification times between the pole position time and
					// 20000 above it, so the player's huge time places them last.
					Engine.randomQualificationTimes(polePositionTime, 20000L+polePositionTime);
					ApplicationData.getGame().resumeGame();
					ApplicationData.getGame().generalGameMode=3;
					qualffRacesScr = new QualificationRaceResultScreen();
					UIScreen.SetCurrentScreen(qualffRacesScr);					
				}
				else{
					Kart player=Engine.getLocalPlayer();
					player.totalTime=99999999;
					// The player's time is set huge only around quickUpdateCrash and is reset to 0
					// afterwards.
					Engine.m_Engine.quickUpdateCrash(0f);
					player.totalTime=0;
					ApplicationData.getGame().resumeGame();
					UIScreen.SetCurrentScreen(new AfterRaceScreen());					
				}
			} 
			else {
				Kart player=Engine.getLocalPlayer();
				player.totalTime=99999999;
				Engine.m_Engine.quickUpdateCrash(0f);
				player.totalTime=0;
				ApplicationData.getGame().resumeGame();
				UIScreen.SetCurrentScreen(new AfterRaceScreen());				
			}
			break;		
		}
	}
	public void draw() {

		int y = ObjectsCache.topMenuBar.GetHeight()*3/2;
		// Text starts one and a half top-bar heights down, but never above a third of the screen
		// height.
		if (y<ApplicationData.screenHeight/3)
			y= ApplicationData.screenHeight/3;
		int stepY=ApplicationData.getFontByID(0).getFontHeight()*9/10;
		
		
		for (int i=0;i<textLines.size();i++) {
			Utils.drawString((String)textLines.elementAt(i), ApplicationData.screenWidth/2, y+i*stepY, 
					17,0);
		}
		
	}

	public boolean leftSoftButton() {
		currentItemSelected(currentItem);
		return true;
	}
	
	public void onFocusBack() {
		setSoftButtonImage(ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a, null, null);
		super.onFocusBack();
	}

}
