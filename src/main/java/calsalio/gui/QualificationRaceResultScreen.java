/*
 * Shows the qualifying result: the flag of the track's country, the track name, and the player's
 * qualifying position. The constructor runs updateList, which copies the driver id of each player
 * in Engine.players order into Career.qualificationPos and finds the player's own slot. Game mode
 * 1 takes the track from Career.raceID, and other modes from SelectTrack.selectedTrack. OK opens
 * QualificationRaceTable.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core.Utils;
import calsalio.core_gui.UIScreen;
import calsalio.engine.Engine;
import calsalio.engine.Kart;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.Graphic2D;
import calsalio.graphic2d.TextureManager;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;
import com.mitevik.championshipracing2013.Platform;

import java.util.Vector;

public class QualificationRaceResultScreen extends MainScreen{
	
	private Vector textLines = new Vector();
	private CGAndroidTexture flagTexture = null;
	private String textPos = null;
	/**
	 * Stays -1, and textPos stays null, if no kart belongs to the player.
	 */
	private int resultPosition = -1;
	
	public QualificationRaceResultScreen(){		
		init();
		int trackID = SelectTrack.selectedTrack;
		
		if(SelectGameMode.selectedGameMode == 1){
			trackID = Career.raceID; 
		}
		flagTexture = TextureManager.CreateAndroidTexture(Career.countryImageNames[trackID]);
		
		
		
		if(SelectGameMode.selectedGameMode != 1){
			// Name keys are one-based, e.g. track 0 reads "ID_TRACKSEL_NAME1". The text is split
			// at '+' and fitted to the screen width minus 4.
			textLines = Utils.splitText(ApplicationData.lp.getTranslatedString(Options.languageID, 
					"ID_TRACKSEL_NAME"+(SelectTrack.selectedTrack+1)), "+",ApplicationData.screenWidth-4);
		} else {
			textLines = Utils.splitText(ApplicationData.lp.getTranslatedString(Options.languageID, 
					"ID_TRACKSEL_NAME"+(Career.raceID+1)), "+",ApplicationData.screenWidth-4);
		}
		
		
		positionY = ApplicationData.screenHeight / 2;
		height = ApplicationData.getFontByID(0).getFontHeight()*5;
	}
	
	private void init() {
		updateList();
		
		setSoftButtonImage(ObjectsCache.menuSbOK,
				ObjectsCache.menuSbOK_a, null, null);

	}
	
	@Override
	public void draw(){
		
		
		try {
			// Line spacing is 90% of the font height, e.g. 20 px gives 18.
			int linesDownDistance=(ApplicationData.getFontByID(0).getFontHeight()*9)/10;

			// The start point is measured from a background of BASE_BACKGROUND_HEIGHT centred on
			// the screen, below the top bar and half a grey bar.
			int y = ApplicationData.screenHeight / 2
					- Platform.BASE_BACKGROUND_HEIGHT / 2
					+ ObjectsCache.topMenuBar.GetHeight()
					+ ObjectsCache.greyBar[0].GetHeight() / 2;
			// Flag and name are drawn only on screens taller than 300 px.
			if (ApplicationData.screenHeight > 300) {
				Graphic2D.DrawImage(flagTexture, ApplicationData.screenWidth / 2,
						ApplicationData.defaultFont.getFontHeight()
								+ y, 3);
			}

			y += flagTexture.GetHeight() / 2
					+ ApplicationData.getFontByID(0)
							.getFontHeight() / 4;
			if (ApplicationData.screenHeight > 300) {
				for (int i = 0; i < textLines.size(); i++) {
					Utils
							.drawString((String) textLines.elementAt(i),
									ApplicationData.screenWidth / 2, i
											* linesDownDistance + y
											+ ApplicationData.defaultFont
													.getFontHeight(), 17, 0);
				}
			}
			y = ApplicationData.screenHeight / 2
					+ Platform.BASE_BACKGROUND_HEIGHT / 8;

			// On screens shorter than 300 px the position text moves up to a quarter of the
			// height.
			if (ApplicationData.screenHeight < 300) {
				y = ApplicationData.screenHeight / 4;
			}
			Utils.drawString(textPos, ApplicationData.screenWidth / 2, 
					ApplicationData.defaultFont.getFontHeight() * 2 + y, 17, 0);
		} catch(Exception e){
			
		}
		
	}

	

	@Override
	public boolean leftSoftButton() {
		UIScreen.SetCurrentScreen(new QualificationRaceTable());
		return true;
	}
	
	@Override
	public boolean rightSoftButton(){
		return false;
	}
	
	public void updateList() {

		for (int i = 0; i < Engine.players.size(); i++) {
			Kart pt = ((Kart) Engine.players.elementAt(i));
			
			// Slot i in Engine.players becomes qualifying position i + 1.
			Career.qualificationPos[i] = pt.getDriverID();
			
			// The player's driver id is teamID * 2 + driverID, e.g. team 3 driver 1 gives 7;
			// finding it at index 0 gives the text " 1" after the translated prefix.
			if(pt.getDriverID() == Career.teamID * 2 + Career.driverID){
				resultPosition = i;
				textPos = ApplicationData.lp.getTranslatedString(Options.languageID, 
						"ID_QUALIFICATION_RESULT_TEXT")
					+ApplicationData.defaultFont.encodeDynamicString(" "+(resultPosition+1));
			}
		}
	}

}
