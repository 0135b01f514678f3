/*
 * Draws four career statistics as rows of label and value. Each label is translated from its
 * identifier, and each value is encoded as dynamic text. Back returns to the trophy menu.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core.Utils;
import calsalio.core_gui.UIScreen;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;

public class StatisticsScreen extends MainScreen {
	
	public StatisticsScreen() {
		super();
		setSoftButtonImage(null, null, ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a);
	}
	
	private final void drawStat(int y, String identyfier, String stat) {
		String text = ApplicationData.lp.getTranslatedString(Options.languageID, identyfier);
		String valueStr = ApplicationData.defaultFont.encodeDynamicString(stat);
		// The label starts one eighth of the width in; the value is drawn at the screen width
		// minus the width of the OK soft-button image.
		Utils.drawString(text,  ApplicationData.screenWidth/8, y, 20, 0);
		Utils.drawString(valueStr,  ApplicationData.screenWidth-ObjectsCache.menuSbOK.GetWidth(), y, 24, 0);
	}

	public void draw() {
		//points
		int y = ApplicationData.screenHeight/2-ApplicationData.defaultFont.getFontHeight()*3;
		drawStat(y, "ID_POINTS", Integer.toString(Career.points));
		
		//upgrades
		y+= ApplicationData.defaultFont.getFontHeight()*2;
		drawStat(y, "ID_UPGRADES", Integer.toString(GarageScreen.upgradesBought));

		//wins
		y+= ApplicationData.defaultFont.getFontHeight()*2;
		drawStat(y, "ID_RACES_WON", Integer.toString(Career.seasonWins));
		
		//finished
		y+= ApplicationData.defaultFont.getFontHeight()*2;
		drawStat(y, "ID_RACES_FINISHED", Integer.toString(Career.racesFinished));
		
	}

	public boolean rightSoftButton() {
		UIScreen.SetCurrentScreen(new TrophyMenuScreen());
		return true;
	}

}
