/*
 * Player-name step of championship mode, built on the on-screen keyboard editor and prefilled with
 * the shared static playerNick. Back returns to game-mode selection. OK stores a non-empty name in
 * playerNick and opens car selection, or shows the empty-name notice; both screens are given this
 * screen to return to.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core_gui.UIScreen;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;

public class EditChampionshipsUserName extends EditNickScreen {

	public static String playerNick;
	
	public EditChampionshipsUserName() {
		super(playerNick);
		BackGroundDrawer.getInstance().setNextLevel(2);
		setSoftButtonImage(ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a, ObjectsCache.menuSbOK, ObjectsCache.menuSbOK);
		setCaption(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_ENTER_PLAYER_NAME"));
	}
	
	public boolean lefttSoftButton(){
		UIScreen.SetCurrentScreen(new SelectGameMode());
		return true;
	}

	@Override
	public boolean leftSoftButton() {
		return lefttSoftButton();
	}

	@Override
	public boolean rightSoftButton() {
		// The next background level is set before the branch, so it applies whether the name is
		// accepted or rejected.
		BackGroundDrawer.getInstance().setNextLevel(3);
		if (editableText.length() > 0) {
			playerNick = editableText;
			UIScreen.SetCurrentScreen(new CarSelectionScreen(this));
		}
		else {
			 UIScreen.SetCurrentScreen(new NoEmptyStringAllowed(false, 0, false, this));
		}
		return true;
	}
}
