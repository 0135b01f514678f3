/*
 * Second-level help list with single-race and championship entries. Choosing either one builds a
 * MainTextBox with a localized caption and a body split on "+", and makes it the current screen
 * with this list as its parent. Back always builds a new HelpMenu instead of returning to a stored
 * screen. The caption is set only when generalGameMode is 3. The left and right actions jump
 * straight to an Options screen or an AboutTB.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core_gui.UIScreen;
import calsalio.core_gui.UITextBox;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;
import com.mitevik.championshipracing2013.Platform;

public class HelpMenuGameModes extends MainListAnimatedEx {
	public HelpMenuGameModes() {
		append(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_SINGLE_RACE"));
		append(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_CHAMPIONSHIP"));
		setSoftButtonImage(ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a, null, null);
		if (ApplicationData.getGame().generalGameMode == 3)
			setCaption(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_HELP"));
	}

	public boolean actionSoftButton(int type, boolean top) {
		if (top) {
			return super.actionSoftButton(type, top);
		}
		// element buttons are numbered from 1000
		currentItemSelected(type - 1000);
		return true;
	}

	public void currentItemChanged(int fromPrev, int toReal) {
	}

	public void currentItemSelected(int currentItem) {
		// Background level 3 is one step deeper than the level 2 that HelpMenu sets before opening
		// this list.
		BackGroundDrawer.getInstance().setNextLevel(3);
		UITextBox jtb = new MainTextBox(Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_Y,
				ApplicationData.screenWidth - (Platform.DEFAULT_TEXTBOX_X << 1), Platform.DEFAULT_TEXTBOX_H, true,
				this);
		String txt = "";
		// An index other than 0 or 1 still opens the box, but with no caption and an empty text.
		switch (currentItem) {
		
			case 0:
				jtb.setCaption(ApplicationData.lp.getTranslatedString(Options.languageID, "HELP_MENU_SINGLE_RACE"));
				break;
			case 1:
				jtb.setCaption(ApplicationData.lp.getTranslatedString(Options.languageID, "HELP_MENU_CAREER"));
				break;
								
		}
		switch (currentItem) {
			
			case 0:
				txt = ApplicationData.lp.getTranslatedString(Options.languageID, "HELP_SINGLE_RACE");
				break;
			case 1:
				txt = ApplicationData.lp.getTranslatedString(Options.languageID, "HELP_CAREERA");
				break;
			
		}
		jtb.setSoftButtonImage(ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a, null, null);
		jtb.autoSize();
		jtb.setText(txt, "+");
		UIScreen.SetCurrentScreen(jtb);
	}

	public boolean leftSoftButton() {
		// The new HelpMenu's constructor rebuilds its entries and puts the highlight on the first
		// entry.
		UIScreen.SetCurrentScreen(new HelpMenu());
		return true;
	}

	/**
	 * The highlight goes back to the first entry whenever the list regains focus.
	 */
	public void onFocusBack() {
		super.onFocusBack();
		currentItem = 0;
	}

	public boolean rightSoftButton() {
		currentItemSelected(currentItem);
		return true;
	}

	public boolean onRightAction() {
		UIScreen.SetCurrentScreen(new AboutTB(false, 2, true, this));
		return true;
	}

	public boolean onLeftAction() {
		UIScreen.SetCurrentScreen(new Options());
		return true;
	}
}
