/*
 * Builds the help list with three localized entries (controls, game modes, credits) and routes a
 * choice to the next screen. Entries 0 and 2 open a MainTextBox whose caption and text come from
 * the language pack, and entry 1 opens the HelpMenuGameModes list. Touch buttons in the list body
 * report their index offset by 1000, and the right soft button confirms the highlighted entry
 * through the same currentItemSelected path. Back sets background level 0 and leaves for either a
 * new pause menu or the main menu, depending on the game mode.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core_gui.UIScreen;
import calsalio.core_gui.UITextBox;

import com.mitevik.championshipracing2013.Application;
import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;
import com.mitevik.championshipracing2013.Platform;

public class HelpMenu extends MainListAnimatedEx {
	public HelpMenu() {
		append(ApplicationData.lp.getTranslatedString(Options.languageID, "HELP_MENU_CONTROLS"));
		append(ApplicationData.lp.getTranslatedString(Options.languageID, "HELP_MENU_GAME_MODES"));
		append(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_CREDITS"));
		setSoftButtonImage(ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a, null, null);
		setCaption(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_HELP"));
		setInitPos();
		currentItem = 0;
	}

	/**
	 * Top-bar buttons are handled by the superclass. Any other button id maps to a list index,
	 * e.g. 1002 selects the credits entry.
	 */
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
		// Index 1 is the only one that opens a nested list. Every other index builds a text box,
		// so an index other than 0 or 2 would get no caption and an empty text.
		if(currentItem != 1) {	
						
			BackGroundDrawer.getInstance().setNextLevel(2);
			// The box width is the screen width minus twice the left margin, which centres it
			// horizontally; e.g. a 240 px screen with a 10 px margin gives 220 px.
			UITextBox jtb = new MainTextBox(Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_Y,
					ApplicationData.screenWidth - (Platform.DEFAULT_TEXTBOX_X << 1), Platform.DEFAULT_TEXTBOX_H, true,
					this);
			String txt = "";
			switch (currentItem) {
			
				case 0:
					jtb.setCaption(ApplicationData.lp.getTranslatedString(Options.languageID, "HELP_MENU_CONTROLS"));
					break;
				case 2:
					jtb.setCaption(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_CREDITS"));
					break;
			}
			switch (currentItem) {
			
				case 0:
					txt = ApplicationData.lp.getTranslatedString(Options.languageID, ApplicationData.isTouchScreen ? "HELP_CONTROLS_TS" : "HELP_CONTROLS");
					break;
				case 2:				
					// The font-encoded "+" markers separate the title, the version label and
					// value, and the credits body. The two markers in a row after the version add
					// a second separator before the body.
					txt = ApplicationData.lp.getTranslatedString(Options.languageID, "GAME_TITLE") + ApplicationData.defaultFont.encodeDynamicString("+") + ApplicationData.lp.getTranslatedString(Options.languageID, "GAME_VERSION")
					+ ApplicationData.defaultFont.encodeDynamicString(Application.App_Version) + ApplicationData.defaultFont.encodeDynamicString("+")
					+ ApplicationData.defaultFont.encodeDynamicString("+")
					+ ApplicationData.lp.getTranslatedString(Options.languageID, "ID_CREDITS_TEXT");
					break;
			}			
			jtb.setSoftButtonImage(ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a, null, null);
			// The box is sized before its text is set, the same order used by every text box built
			// in these files.
			jtb.autoSize();
			jtb.setText(txt, "+");
			UIScreen.SetCurrentScreen(jtb);						
		}
		else if(currentItem == 1) {
			BackGroundDrawer.getInstance().setNextLevel(2);
			UIScreen.SetCurrentScreen(new HelpMenuGameModes());
			
		}
	}

	public boolean leftSoftButton() {
		BackGroundDrawer.getInstance().setNextLevel(0);
		// Any game mode other than 3 returns to a newly built pause menu; mode 3 goes to the menu
		// supplied by MenuType.
		if (ApplicationData.getGame().generalGameMode != 3)
			UIScreen.SetCurrentScreen(new InGameMainMenu());
		else {
			UIScreen.SetCurrentScreen(MenuType.getMainMenu());			
		}
		return true;
	}

	public void onFocusBack() {
		super.onFocusBack();
		// The highlight goes back to the first entry whenever this list regains focus, e.g. after
		// a text box is closed.
		currentItem = 0;
	}

	public boolean rightSoftButton() {
		currentItemSelected(currentItem);
		return true;
	}
}
