/*
 * Credits box. Its text is one string joined from translated pieces (title, version label, credits
 * body) and dynamically encoded pieces, including Application.App_Version. It closes through
 * readyForClose when a parent screen exists, and it checks gestures on every update.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core_gui.UIScreen;

import com.mitevik.championshipracing2013.Application;
import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;
import com.mitevik.championshipracing2013.Platform;

public class AboutTB extends MainTextBox{

	public AboutTB(boolean modal, int nTextBoxID, boolean justShow, UIScreen parentScreen){
		super(Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_Y, ApplicationData.screenWidth - Platform.DEFAULT_TEXTBOX_X * 2, Platform.DEFAULT_TEXTBOX_H, modal, nTextBoxID, justShow, parentScreen);
		autoSize();
		setCaption(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_AUTHORS"));
		// Literal text and the version value go through the default font's encodeDynamicString
		// before being appended, while translated parts come straight from the language table. The
		// final order is: encoded "+", title, encoded "+", version label, encoded version,
		// credits.
		String sGameTitle = ApplicationData.defaultFont.encodeDynamicString("+");
		sGameTitle += ApplicationData.lp.getTranslatedString(Options.languageID, "GAME_TITLE");
		sGameTitle += ApplicationData.defaultFont.encodeDynamicString("+");
		sGameTitle += ApplicationData.lp.getTranslatedString(Options.languageID, "GAME_VERSION");
		sGameTitle += ApplicationData.defaultFont.encodeDynamicString(Application.App_Version);
		sGameTitle += ApplicationData.lp.getTranslatedString(Options.languageID, "ID_CREDITS_TEXT");
		setText(sGameTitle);
		
		setSoftButtonImage(null, null, ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a);
	}

	@Override
	public boolean leftSoftButton() 
	{
		return false;
	}

	@Override
	public void onUpdate(float elapsedTime) {
		super.onUpdate(elapsedTime);
		// Gesture checking runs on every frame, after the base class has done its own update for
		// that frame.
		checkGesture();
	}

	/**
	 * This follows the same close rule as the ads box: readyForClose is set and the press is
	 * handled only when there is a parent screen.
	 */
	public boolean rightSoftButton() 
	{
		if (parentScreen != null) {
			readyForClose = true;
			return true;
		}
		else {
			return false;
		}
	}

	
}
