/*
 * A hint or text box whose size comes from the platform defaults. It fills the screen with the
 * menu colour and background, and gives the two soft buttons their own handling. Left closes the
 * box only when an OK button exists and there is a parent screen. Right, when a cancel button
 * exists, navigates according to the hint ID set through SetHintID.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core_gui.UIScreen;
import calsalio.core_gui.UITextBox;
import calsalio.graphic2d.Graphic2D;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Platform;

public class MainHintTextBox extends UITextBox {

	/**
	 * The width is screenWidth minus twice the box X, so the left and right margins are equal; the
	 * other constructors use the same geometry.
	 */
	public MainHintTextBox(boolean isCancelable) {
		super(Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_Y,
				ApplicationData.screenWidth - Platform.DEFAULT_TEXTBOX_X * 2,
				Platform.DEFAULT_TEXTBOX_H, isCancelable);
	}

	/**
	 * Stays -1 until SetHintID is called; rightSoftButton compares it with HintScreen IDs.
	 */
	private int m_nHintID = -1;

	public MainHintTextBox(boolean isCancelable, int hintIndex,
			boolean returnBack, UIScreen listener) {
		super(Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_Y,
				ApplicationData.screenWidth - Platform.DEFAULT_TEXTBOX_X * 2,
				Platform.DEFAULT_TEXTBOX_H, isCancelable, hintIndex,
				returnBack, listener);

	}

	public MainHintTextBox(boolean b, UIScreen underScreen) {
		super(Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_Y,
				ApplicationData.screenWidth - Platform.DEFAULT_TEXTBOX_X * 2,
				Platform.DEFAULT_TEXTBOX_H, b, underScreen);
	}

	public void SetHintID(int nHintID) {
		m_nHintID = nHintID;
	}

	@Override
	public void drawWindowBackground() {
		Graphic2D.SetColor(0xFF1B191B);
		Graphic2D.FillRect(0, 0, ApplicationData.screenWidth,
				ApplicationData.screenHeight);
		if (ObjectsCache.menuBackground != null)
			Graphic2D.DrawImage(ObjectsCache.menuBackground, 0, 0,
					ApplicationData.screenWidth, ApplicationData.screenHeight);
	}

	@Override
	public void drawWindowForeground() {
	}

	@Override
	public boolean leftSoftButton() {
		boolean result = false;
		// Only marks the box readyForClose, and returns true only when both the OK button and a
		// parent screen exist.
		if (findByID(UITextBox.ID_BUTTON_OK) != null) {
			if (parentScreen != null) {
				readyForClose = true;
				result = true;
			}
		}
		return result;
	}

	@Override
	public boolean rightSoftButton() {

		boolean result = false;
		// Championships opens SelectGameMode, while quick race and hotseat both return to the main
		// menu. Any other ID changes no screen, yet the press still counts as handled.
		if (findByID(ID_BUTTON_CANCEL) != null) {
			if (m_nHintID == HintScreen.ID_HINT_ENTER_CHAMPIONSHIPS) {
				UIScreen.SetCurrentScreen(new SelectGameMode());
			} else if (m_nHintID == HintScreen.ID_HINT_ENTER_QUICK_RACE) {
				ApplicationData.goToMainMenu();
			} else if (m_nHintID == HintScreen.ID_HINT_HOTSEAT) {
				ApplicationData.goToMainMenu();
			}

			result = true;
		}
		return result;
	}
}
