/*
 * The top-level menu with four entries: play, options, trophies and help. A choice made with the
 * keys goes through the base list, while touch picks arrive as IDs of 1000 and up and are mapped
 * back to an index. Choosing an entry sets the background level to 1 and opens the matching
 * screen. The left soft button opens the exit confirmation.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core_gui.UIScreen;

import com.mitevik.championshipracing2013.Options;

public class MainMenu extends MainListAnimatedEx {

	boolean isBTAvailable = false;

	/**
	 * These IDs follow the order of the append calls, not the second argument passed to append.
	 */
	private int PLAY_ID = 0;
	private int OPTIONS_ID = 1;
	private int TROPHY_ID = 2;
	private int MORE_ID = 3;

	public final int TUTORIAL_TRACK_INDEX = 12;

	public MainMenu() {
		drawBottom = false;
		drawTitle = true;
		

		append(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_PLAY"),
				0);
		append(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_OPTIONS"), 
				1);
		
		append(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_TROPHY"),
				3);
		
		append(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_HELP"),
				15);
		
		setInitPos();

		setSoftButtonImage(null, null, null, null);
	}

	@Override
	public boolean actionSoftButton(int buttonID, boolean isKeyPressed) {

		if (isKeyPressed) {
			return super.actionSoftButton(buttonID, isKeyPressed);
		} else {
			// touch picks arrive as 1000 + item index
			if (buttonID >= 1000) {
				// For example, ID 1002 becomes index 2 and opens the trophy screen.
				currentItemSelected(buttonID - 1000);
				return true;
			} else {
				return super.actionSoftButton(buttonID, isKeyPressed);
			}
		}

	}

	@Override
	public void currentItemChanged(int oldIndex, int currentIndex) {

	}

	@Override
	public void currentItemSelected(int index) {
			// The background level is set before the branches, so it changes even for an index
			// that matches no entry.
			BackGroundDrawer.getInstance().setNextLevel(1);
			
			if (index == PLAY_ID)
				UIScreen.SetCurrentScreen(new SelectSingleChampMode());
			
			else if (index == OPTIONS_ID)
				UIScreen.SetCurrentScreen(new com.mitevik.championshipracing2013.Options());

			else if (index == TROPHY_ID)
				UIScreen.SetCurrentScreen(new TrophyMenuScreen());
			
			else if (index == MORE_ID)
				UIScreen.SetCurrentScreen(new HelpMenu());
	}

	@Override
	public void drawWindowBackground() {
		super.drawWindowBackground();
	}

	@Override
	public void drawWindowForeground() {

	}

	@Override
	public boolean leftSoftButton() {
		// Opens the exit confirmation and returns false, so the press is not reported as handled.
		SetCurrentScreen(new AbortApplicationTB());
		return false;
	}

	@Override
	public boolean rightSoftButton() {
		return true;
	}

}
