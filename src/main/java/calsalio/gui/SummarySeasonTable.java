/*
 * Shows the overall season ranking of 19 drivers, ordered by summary points from highest down,
 * with the player's row highlighted. init runs Sort to build m_IndexesArray before updateList
 * reads it. Outside the career screen, OK advances Career.raceID: after the last race it ends the
 * career, otherwise it unlocks the next track and returns to qualification. Inside the career
 * screen, Back returns to the career screen.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core.Utils;
import calsalio.core_gui.UIListColumn;
import calsalio.core_gui.UIScreen;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;
import com.mitevik.championshipracing2013.Platform;

import java.util.Vector;

public class SummarySeasonTable extends MainList {

	/**
	 * Maps a rank (0 for most points) to a driver index of the form teamID*2+driverID.
	 */
	protected int m_IndexesArray[] = null;
	/**
	 * Zero-based rank of the player's driver; it stays -1 until Sort finds that index.
	 */
	protected int m_nHeroPosition = -1;
	int nY = ApplicationData.screenHeight / 2 - Platform.BASE_BACKGROUND_HEIGHT / 2
			+ ObjectsCache.topMenuBar.GetHeight() + 
			 ObjectsCache.greyBar[0].GetHeight()/ 2;
	protected boolean incareerScreen =false;
	
	public SummarySeasonTable(boolean incareerScreen) {
		super(0, false,0);
		this.incareerScreen=incareerScreen;
		positionY = 200;
		height=ApplicationData.getFontByID(0).getFontHeight()*8;
		init();		
	}
	
	// orders the 19 drivers by summary points, highest first
	private void Sort()
	{
		// Works on its own array, so Career data is not changed; each pass takes the current
		// maximum and sets it to -1 before the next pass.
		int points[] = new int[19];
		for(int i=0; i<19; i++){						
			points[i] = Career.getSummaryPointsForPlayer(i);		
		}

		m_IndexesArray = new int[19];
		for(int i=0; i<19; i++){
			int maxPoints = points[0];
			int index = 0;
			for(int j=1; j<19; j++)
				if(points[j] > maxPoints){
					maxPoints = points[j];
					index = j;
				}
			m_IndexesArray[i] = index;
			// Team 2, driver 1 is index 5; the rank found for it becomes the highlighted row and
			// the hero position.
			if(index == Career.teamID*2+Career.driverID){
				setHighLightIndex(i);
				m_nHeroPosition = i;
			}
			points[index] = -1;
		}		
	}
	
	private void init() {
		
		Sort();
		
		columns = new Vector<UIListColumn>();					

		columns.addElement(new UIListColumn(0.45f,1));//position
		columns.addElement(new UIListColumn(0.05f, 1));//name
		columns.addElement(new UIListColumn(0.55f,1));//points
			
		headers.addElement(ApplicationData.defaultFont.encodeDynamicString("No."));
		headers.addElement(ApplicationData.defaultFont.encodeDynamicString("team"));
		headers.addElement(ApplicationData.defaultFont.encodeDynamicString("pts."));
				
		showHeaders = false;
		showScrollbars = false;
		
		setCaption(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_OVERALL"));
		
		updateList();
		
		if(!incareerScreen)
			setSoftButtonImage(null,null,ObjectsCache.menuSbOK,ObjectsCache.menuSbOK_a);
		else
			setSoftButtonImage(ObjectsCache.menuSbBACK,ObjectsCache.menuSbBACK_a,null,null);
	}

	public void currentItemChanged(int indexNew, int indexOld) {
	}

	public void currentItemSelected(int currentItem) {
		leftSoftButton();
	}

	public void draw() {
		
		int globalX = (ApplicationData.screenWidth/2) - ApplicationData.getFontByID(0).getFontHeight() / 2;
		
		int globalY = nY+ApplicationData.getFontByID(0).getFontHeight()/9 - ApplicationData.getFontByID(0).getFontHeight()*5/2;
		
		Utils.drawString(ApplicationData.defaultFont.encodeDynamicString("rankings"), globalX, globalY,3, 0);
		globalY = nY+ApplicationData.getFontByID(0).getFontHeight()/9 - ApplicationData.getFontByID(0).getFontHeight();
		globalY-=ApplicationData.getFontByID(0).getFontHeight()/4;
		Utils.drawString(ApplicationData.defaultFont.encodeDynamicString("name"), globalX, globalY,3, 0);
		Utils.drawString(ApplicationData.defaultFont.encodeDynamicString("pts"), ApplicationData.screenWidth*78/100, globalY,3, 0);
		Utils.drawString(ApplicationData.defaultFont.encodeDynamicString("no."), ApplicationData.screenWidth*21/100, globalY,3, 0);
		
		super.draw();
	}

	public boolean leftSoftButton() {
		if(incareerScreen) {
			UIScreen.SetCurrentScreen(new CareerScreen());
			return true;
		}
		return false;
	}


	public boolean rightSoftButton() 
	{ 
		// In the career screen OK does nothing, and the press is reported as not handled.
		if(incareerScreen) return false;
		Career.raceID++;		
		// raceID is incremented first, so finishing race 18 reaches 19 and ends the career,
		// passing the one-based rank m_nHeroPosition+1.
		if(Career.raceID>=19) {
			UIScreen.SetCurrentScreen(new EndOfCareerScreen(m_nHeroPosition+1));
		} else {
			Career.unlockTrack(Career.raceID);
			Career.isQualificationRound=true;
			UIScreen.SetCurrentScreen(new CareerScreen());
		}
		return true;
	}
	
	public void  updateList() {
		clearList();
		for(int j=0; j<19; j++)
		{
			int i = m_IndexesArray[j];
			// Splits the driver index back into team and seat; index 5 gives team 2, driver 1 and
			// the key ID_SHORT_NAME_3_2, while index 0 shows the player's own nick instead.
			int teamID = i/2;
			int driverID = i%2;
		
			append(ApplicationData.defaultFont.encodeDynamicString(Integer.toString(j+1)), 0);
			String playerName;
			if(teamID==0 && driverID==0) playerName=EditChampionshipsUserName.playerNick;
			else playerName=ApplicationData.lp.getTranslatedString(Options.languageID, "ID_SHORT_NAME_"+(teamID+1)+"_"+(driverID+1));
			append(playerName, 1);
			int points = Career.getSummaryPointsForPlayer(i);
			append(ApplicationData.defaultFont.encodeDynamicString(""+points), 2);
		}
	}

}
