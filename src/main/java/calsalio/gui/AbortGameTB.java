/*
 * Confirmation box for leaving a running race. The left (back) button returns to the in-game menu.
 * The right (OK) button tears the race down and then opens the main menu.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core_gui.UIScreen;
import calsalio.engine.Engine;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;
import com.mitevik.championshipracing2013.Platform;

public class AbortGameTB extends MainTextBox{

	public AbortGameTB() {
		super(Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_Y, ApplicationData.screenWidth - Platform.DEFAULT_TEXTBOX_X * 2, Platform.DEFAULT_TEXTBOX_H, false);
		autoSize();
		BackGroundDrawer.getInstance().setNextLevel(2);
		setText(ApplicationData.lp.getTranslatedString(Options.languageID, "ABORT_GAME_TEXT"));
		setSoftButtonImage(ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a, ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a);
	}
	
	public boolean leftSoftButton() 
	{
		UIScreen.SetCurrentScreen(new InGameMainMenu());
		return true;
	}
	
	/**
	 * The order matters here. The current screen is cleared first, then the game mode is set to 3
	 * and the sound engine gets event 0. The track is cleaned only if an engine instance exists,
	 * and the main menu is opened last.
	 */
	public boolean rightSoftButton() 
	{
		UIScreen.SetCurrentScreen(null);
		ApplicationData.getGame().generalGameMode = 3;
		
		ApplicationData.soundEngine.onGameEvent(0, null);
		if (Engine.m_Engine != null)
			Engine.m_Engine.CleanTrack();
		ApplicationData.goToMainMenu();
		
		return true;
	}

	
	
}
