/*
 * Message box whose caption and text come from the given translation ids, with Cancel on the left
 * and OK on the right. Both buttons switch to the stored return screen. Cancel with no return
 * screen asks the game to abort to the main menu, and OK resumes the game.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core_gui.UIScreen;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;
import com.mitevik.championshipracing2013.Platform;

public class NoEnoughMoneyTB extends MainTextBox {

	/**
	 * Kept here because the base constructor used below takes no return screen.
	 */
	private UIScreen returnScreen;

	public NoEnoughMoneyTB(String captionId, String textId, UIScreen returnScreen) {
		super(Platform.DEFAULT_TEXTBOX_X,
									Platform.DEFAULT_TEXTBOX_Y,
									ApplicationData.screenWidth
										- Platform.DEFAULT_TEXTBOX_X * 2,
									Platform.DEFAULT_TEXTBOX_H, false);
		this.returnScreen = returnScreen;
		autoSize();
		setCaption(ApplicationData.lp.getTranslatedString(Options.languageID,
				captionId));
		setText(ApplicationData.lp.getTranslatedString(Options.languageID, textId));
		setSoftButtonImage(ObjectsCache.menuSbCANCEL,
				ObjectsCache.menuSbCANCEL_a, ObjectsCache.menuSbOK,
				ObjectsCache.menuSbOK_a);
	}

	@Override
	public boolean leftSoftButton() {
		UIScreen.SetCurrentScreen(returnScreen);
		// The screen switch above runs even when this is null; then the abort prompt is raised as
		// well.
		if(returnScreen==null){
			ApplicationData.getGame().askAbortToMainMenu();
			return true;
		}
		return true;
	}

	@Override
	public boolean rightSoftButton() {
		UIScreen.SetCurrentScreen(returnScreen);
		// Resumes the game after the switch.
		ApplicationData.getGame().resumeGame();
		return true;
	}
}
