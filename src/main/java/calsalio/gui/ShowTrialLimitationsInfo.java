/*
 * Builds a message box that describes trial limits. The translated info text gets the remaining
 * demo time and the remaining demo levels appended, each only while that limit is active. OK opens
 * team selection with SelectTeam(0), and Back returns to the main menu.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core_gui.UIScreen;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;
import com.mitevik.championshipracing2013.Platform;

public class ShowTrialLimitationsInfo extends MainTextBox {
	public ShowTrialLimitationsInfo() {
		super(Platform.DEFAULT_TEXTBOX_X,Platform.DEFAULT_TEXTBOX_Y,ApplicationData.screenWidth-Platform.DEFAULT_TEXTBOX_X*2,Platform.DEFAULT_TEXTBOX_H,false);
		autoSize();
		setCaption(ApplicationData.lp.getTranslatedString(Options.languageID,"ID_TRIAL_INFO_HEADER"));
		String text  = ApplicationData.lp.getTranslatedString(Options.languageID,"ID_TRIAL_INFO_TEXT");
		
		if(ApplicationData.demoTimeLimited) {
			// demoTimeLeft is divided by 1000, so 90000 becomes "+90 ". The pieces built at
			// runtime go through encodeDynamicString, while the translated limit label is appended
			// as returned.
			text = text+ApplicationData.defaultFont.encodeDynamicString("+"+(ApplicationData.demoTimeLeft/1000)+" ");
			text+=ApplicationData.lp.getTranslatedString(Options.languageID,"ID_DEMO_TIME_LIMIT");
			text = text+ApplicationData.defaultFont.encodeDynamicString("+");
		}
		
		if(ApplicationData.demoLevelLimited) {
			// Levels follow the same pattern; when both limits are on, the level part comes after
			// the time part.
			text = text+ApplicationData.defaultFont.encodeDynamicString("+"+ApplicationData.demoLevelsLeft+" ");
			text+=ApplicationData.lp.getTranslatedString(Options.languageID,"ID_DEMO_LEVEL_LIMIT");
			text = text+ApplicationData.defaultFont.encodeDynamicString("+");
		}
		
		setText(text);
		setSoftButtonImage(ObjectsCache.menuSbOK,ObjectsCache.menuSbOK_a,ObjectsCache.menuSbBACK,ObjectsCache.menuSbBACK_a);
	}

	public boolean leftSoftButton() {
		UIScreen.SetCurrentScreen(new SelectTeam(0));		
		return true;
	}


	public boolean rightSoftButton() {
		UIScreen.SetCurrentScreen(MenuType.getMainMenu());		
		return true;
	}
}
