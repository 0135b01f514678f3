/*
 * Builds the post-race results table from Engine.players in their listed order, with position,
 * nick, time and points for each kart. While it fills the rows, it also updates the track's best
 * time for human karts. In career mode it also stores each driver's race score, credits the local
 * player's prize money and checks point achievements. OK cleans the track and moves on to the
 * season table in career mode, or to a play-again screen otherwise.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core_gui.UIListColumn;
import calsalio.core_gui.UIScreen;
import calsalio.engine.Engine;
import calsalio.engine.HUD;
import calsalio.engine.HumanKart;
import calsalio.engine.Kart;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;

import java.util.Vector;

public class SummaryRaceTable extends MainListEx {
	/**
	 * The constructor replaces this with Career.raceID in career mode before init reads it through
	 * updateList.
	 */
	int selectedTrack = SelectTrack.selectedTrack;
	
	public SummaryRaceTable() {
		super(0, false,1);
		// game mode 1 is career
		if(SelectGameMode.selectedGameMode==1)
			selectedTrack = Career.raceID;
		init();
		positionY = ApplicationData.screenHeight/10 ;
		specialOffset=ApplicationData.getFontByID(0).getFontHeight()*2;
		height=ApplicationData.getFontByID(0).getFontHeight()*13;
	}

	private void init() {
		columns = new Vector<UIListColumn>();					

		// The four column widths are fractions that add up to 1.0.
		columns.addElement(new UIListColumn(0.08f,4));//position
		columns.addElement(new UIListColumn(0.38f, 1));//nick
		columns.addElement(new UIListColumn(0.25f,1));//time
		columns.addElement(new UIListColumn(0.29f,1));//points
		
		headers.addElement(ApplicationData.defaultFont.encodeDynamicString(""));
		headers.addElement(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_RESULTS_NICK"));
		headers.addElement(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_RESULTS_TIME"));
		headers.addElement(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_RESULTS_CREDITS"));
		
		showHeaders = true;
		showScrollbars = false;
		
		setCaption(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_RESULTS_TABLE"));
		
		updateList();
		
		setSoftButtonImage(null,null,ObjectsCache.menuSbOK,ObjectsCache.menuSbOK_a);
	}

	public void currentItemChanged(int indexNew, int indexOld) {
	}

	public void currentItemSelected(int currentItem) {
		leftSoftButton();
	}

	public boolean leftSoftButton() {
		return false;
	}


	public boolean rightSoftButton() {
		if(SelectGameMode.selectedGameMode==1) {
			Engine.m_Engine.CleanTrack();
			UIScreen.SetCurrentScreen(new SummarySeasonTableExSZ(false));			
		} else {
			Engine.m_Engine.CleanTrack();
			UIScreen.SetCurrentScreen(new RepeatRaceScreen(null, ApplicationData.lp.getTranslatedString(Options.languageID, "ID_PLAY_AGAIN"), 0xff1b191b,null,0,100L));
		}
		return true;
	}
	
	public void  updateList() {
		clearList();
		// i serves both as the displayed position (i+1) and as the index into positionPoints and
		// positionToMoney.
		for(int i = 0; i < Engine.players.size(); i++) {
			int points;
			Kart curr = (Kart)Engine.players.elementAt(i);
			
			if(curr instanceof HumanKart){
				// Only a lower total time replaces the stored best for the selected track.
				if(curr.totalTime<Career.trackBestTimes[selectedTrack]){
					Career.trackBestTimes[selectedTrack] = curr.totalTime;
				}				
			}

			append(ApplicationData.defaultFont.encodeDynamicString((i+1) +". "), 0);
			append(curr.getNick(), 1);
			// The first row always shows a formatted time and skips the check for the unfinished
			// placeholder.
			if(i==0)
			{				 
				append(ApplicationData.defaultFont.encodeDynamicString( HUD.formatTimeAsc(
						curr.totalTime)), 2);
			}else{
				// a kart that did not finish keeps this placeholder time
				if(curr.totalTime == 99999999L){
					append(ApplicationData.defaultFont.encodeDynamicString( "-"), 2);
				}
				else{
					append(ApplicationData.defaultFont
						.encodeDynamicString(HUD.formatTimeAsc(curr.totalTime)),
						2);
				}
			}
			points=Career.positionPoints[i];
			
			append(ApplicationData.defaultFont.encodeDynamicString(""+points), 3);

			if(SelectGameMode.selectedGameMode==1) {
				Career.racesScore[Career.raceID][curr.getDriverID()]=Career.positionPoints[i];
				// The prize goes to both Career.points and Career.totalPoints. updateList runs
				// from init, so each construction of this table credits it once.
				if(curr==Engine.getLocalPlayer()){
					Career.points += Career.positionToMoney[i];
					Career.totalPoints += Career.positionToMoney[i];
					updatePointsAchivements();
				}
			}
		}
	}
	
	/**
	 * Checks player 0's summary points against three thresholds and adds each completeAchievment
	 * result to the counter. With 30 points, ids 2 and 1 are completed; with 50 or more, all three
	 * are.
	 */
	protected void updatePointsAchivements(){
		if(Career.getSummaryPointsForPlayer(0)>0)
			Engine.achievementsCounter += ApplicationData.achievements.completeAchievment(2);
	
		if(Career.getSummaryPointsForPlayer(0)>=25)
			Engine.achievementsCounter += ApplicationData.achievements.completeAchievment(1);

		if(Career.getSummaryPointsForPlayer(0)>=50)
			Engine.achievementsCounter += ApplicationData.achievements.completeAchievment(0);

	}

}
