/*
 * Pause menu shown during a race. Building it stops the sound engine, hides the achievement popup
 * and lists resume, restart, options and main-menu entries. Index 0 resumes through
 * comebackToGame, 1 restarts and then resumes, 2 opens Options, and 3 opens an AbortGameTB
 * confirmation with this menu as its parent. Both soft buttons go through currentItemSelected:
 * left confirms the highlighted entry and right always resumes.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core_gui.UIScreen;
import calsalio.engine.Engine;
import calsalio.engine.Kart;

import com.mitevik.championshipracing2013.CSSoundEngine;
import com.mitevik.championshipracing2013.Options;

public class InGameMainMenu extends MainListAnimatedEx {

	public InGameMainMenu() {
		BackGroundDrawer.getInstance().setNextLevel(1);
		CSSoundEngine.getInstance().stop();		
		append(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_MENU_RESUME"), 0);
		append(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_MENU_RESTART"), 6);
		append(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_OPTIONS"), 1);
		append(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_MAIN_MENU"), 4);
		setSoftButtonImage(null, null, null, null);
		setCaption(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_PAUSE_MENU"));
		ApplicationData.newAchievementPopup.hide();
		setInitPos();
	}

	public boolean actionSoftButton(int type, boolean top) {
		if (top) {
			return super.actionSoftButton(type, top);
		}
		// element buttons are numbered from 1000
		currentItemSelected(type - 1000);
		return true;
	}

	/**
	 * Resumes the game, restores the parent screen, rebuilds the kart shadow mesh, then restarts
	 * the sound that the constructor stopped.
	 */
	public void comebackToGame() {
		ApplicationData.getGame().resumeGame();
		UIScreen.SetCurrentScreen(parentScreen);
		Kart.initializeShadowMesh();
		CSSoundEngine.getInstance().play();
	}

	public void currentItemChanged(int fromPrev, int toReal) {
	}

	public void currentItemSelected(int currentItem) {
		BackGroundDrawer.getInstance().setNextLevel(1);
		switch (currentItem) {
			case 0: {
				comebackToGame();
				break;
			}
			case 1: {
				// RestartLevel runs only when parentScreen is null; otherwise this entry resumes
				// exactly as entry 0 does.
				if (parentScreen == null)
					Engine.m_Engine.RestartLevel();
				comebackToGame();
				break;
			}
			case 2:
				UIScreen.SetCurrentScreen(new Options());
				break;

			case 3:
				BackGroundDrawer.getInstance().setNextLevel(1);
				AbortGameTB abortGame = new AbortGameTB();
				abortGame.setParent(this);
				UIScreen.SetCurrentScreen(abortGame);
				break;
		}
	}

	public boolean leftSoftButton() {
		currentItemSelected(currentItem);
		return true;
	}

	public void onFocusBack() {
		// Clears the soft-button images again before the superclass focus handling, as the
		// constructor does.
		setSoftButtonImage(null, null, null, null);
		super.onFocusBack();
	}

	public boolean rightSoftButton() {
		currentItemSelected(0);
		return true;
	}
}
