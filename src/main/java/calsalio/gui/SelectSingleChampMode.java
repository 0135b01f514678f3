/*
 * Lists the two play modes, single race and championship, and sends the player to the matching
 * next screen. Each choice first sets the shared SelectGameMode.selectedGameMode, which later
 * screens read.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core_gui.UIScreen;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;

public class SelectSingleChampMode extends MainListAnimatedEx {
	public static int selectedDiffLevel = 0;

	private int SINGLE_RACE_ID = 0;
	private int CHAMPIONSHIP_ID = 1;

	public SelectSingleChampMode() {
		drawBottom = false;
		drawTitle = true;

		append(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_SINGLE_RACE"), 9);
		append(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_CHAMPIONSHIP"), 14);

		setInitPos();

		setSoftButtonImage(ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a, null, null);
	}

	@Override
	public boolean actionSoftButton(int code, boolean released) {
		boolean retVal = false;
		if (released)
			retVal = super.actionSoftButton(code, released);
		else {
			// list item buttons use IDs from 1000 upwards
			if (code < 1000) {
				retVal = super.actionSoftButton(code, released);
			} else {
				// Example: code 1001 selects item 1, the championship.
				currentItemSelected(code - 1000);
				retVal = true;
			}
		}
		return retVal;
	}

	@Override
	public void currentItemChanged(int oldItem, int currentItem) {
	}

	@Override
	public void currentItemSelected(int currentItem) {
		// Single race also sets background level 2; both branches record the mode before the new
		// screen is created.
		if (currentItem == SINGLE_RACE_ID) {
			BackGroundDrawer.getInstance().setNextLevel(2);
			SelectGameMode.selectedGameMode = 2;// single
												// race
			UIScreen.SetCurrentScreen(new SelectDifficultyLevel());
		} else if (currentItem == CHAMPIONSHIP_ID) {
			SelectGameMode.selectedGameMode = 1;// championship
			UIScreen.SetCurrentScreen(new SelectGameMode());
		}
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
		BackGroundDrawer.getInstance().setNextLevel(0);
		UIScreen.SetCurrentScreen(new MainMenu());
		return true;
	}

	/**
	 * Confirms whichever list entry is currently highlighted.
	 */
	public boolean righttSoftButton() {
		currentItemSelected(currentItem);
		return true;
	}

}
