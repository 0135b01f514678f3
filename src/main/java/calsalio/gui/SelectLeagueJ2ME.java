/*
 * Shows a three-way league picker with left and right arrow buttons that wrap around, and Back
 * returns to the screen passed in. init stores the starting league and adds both arrows. Each
 * change of league runs updateScreenInfo, which reloads the league image, the position text and
 * the unlock hint, and shows the OK soft button only for an available league. draw reads those
 * fields each frame. Confirming an available league opens the next screen for the current game
 * mode, which is read from SelectGameMode.selectedGameMode.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core.Utils;
import calsalio.core_gui.UIAnimatedButtonH;
import calsalio.core_gui.UIButton;
import calsalio.core_gui.UIScreen;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.Graphic2D;
import calsalio.graphic2d.TextureManager;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;

import java.util.Vector;

public class SelectLeagueJ2ME extends MainScreen {

	/**
	 * Font-encoded "n/3" position text, rebuilt by updateScreenInfo and drawn by draw.
	 */
	private String leagueIndex;

	private CGAndroidTexture leagueTexture, locked;
	/**
	 * Wrapped unlock-hint lines; null means the league needs no hint and draw skips it.
	 */
	private Vector textLines;

	private final int NUM_MENU_ELEMENTS = 3;

	private final int LEFT_ARROW_ID = 100, RIGHT_ARROW_ID = 101;
	private int currentMenuElement = 0;

	/**
	 * Static so other screens can read the chosen league; set by init and by confirming in single
	 * race mode.
	 */
	public static int selectedLeague;

	/**
	 * Screen restored by rightSoftButton; only the two-argument constructor sets it.
	 */
	private UIScreen ref;

	public SelectLeagueJ2ME() {
		init(0);
	}

	public SelectLeagueJ2ME(int i, UIScreen ref) {
		this.ref = ref;
		init(i);
		drawTop = true;
	}

	/**
	 * Rebuilds all per-league display state from currentMenuElement, so it must run after every
	 * change of that index.
	 */
	private void updateScreenInfo() {
		leagueTexture = TextureManager.CreateAndroidTexture("/engine_" + (currentMenuElement + 1) + "_ico.png", false);

		if (Career.isLeagueAvailable(currentMenuElement))
			setSoftButtonImage(ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a, ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a);
		else
			setSoftButtonImage(null, null, ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a);

		// Example: currentMenuElement 1 gives the text "2/3".
		leagueIndex = ApplicationData.defaultFont.encodeDynamicString((currentMenuElement + 1) + "/" + NUM_MENU_ELEMENTS);

		// The first league never gets a hint; a locked later league gets its hint from key
		// "ID_LEAGUE_UNLOCK_INFO_" plus its index, split into lines at "+" to fit the screen
		// width.
		if (currentMenuElement > 0 && !Career.availableLeagues[currentMenuElement]) {
			final String text = ApplicationData.lp.getTranslatedString(Options.languageID, "ID_LEAGUE_UNLOCK_INFO_" + currentMenuElement);
			textLines = Utils.splitText(text, "+", ApplicationData.screenWidth, 0);
		} else
			textLines = null;

	}

	/**
	 * The parent handles the event first; only presses it leaves unhandled reach the arrows, and
	 * every button is unselected before a move. Releases and unknown codes return false.
	 */
	@Override
	public boolean actionSoftButton(int code, boolean released) {
		boolean retVal = true;

		if (!super.actionSoftButton(code, released)) {
			if (!released) {
				unselectAllButtons();
				if (code == LEFT_ARROW_ID)
					onLeftAction();
				else if (code == RIGHT_ARROW_ID) {
					onRightAction();
				} else
					retVal = false;
			} else
				retVal = false;
		}
		return retVal;
	}

	@Override
	public void autoSize() {
	}

	@Override
	public void draw() {
		// Locked leagues show the shared locked texture instead of their own image.
		if (Career.availableLeagues[currentMenuElement])
			Graphic2D.DrawImage(leagueTexture, ApplicationData.screenWidth / 2, ApplicationData.screenHeight / 2 - ApplicationData.defaultFont.getFontHeight(), 3);
		else
			Graphic2D.DrawImage(locked, ApplicationData.screenWidth / 2, ApplicationData.screenHeight / 2 - ApplicationData.defaultFont.getFontHeight(), 3);

		Utils.drawString(leagueIndex, ApplicationData.screenWidth, ApplicationData.screenHeight / 2 - ApplicationData.defaultFont.getFontHeight(), 40, 0);

		Utils.drawString(ApplicationData.lp.getTranslatedString(Options.languageID, "TID_SELECT_LEAGUE"), 0, 50 - ApplicationData.defaultFont.getFontHeight(), 20, 0);

		if (textLines != null) {
			Utils.drawString(textLines, ApplicationData.screenWidth / 2, (ApplicationData.screenHeight * 3) / 4, 3, 0);
		}
	}

	@Override
	public void drawWindowBackground() {
		Graphic2D.SetColor(-15001317);
		Graphic2D.FillRect(0, 0, ApplicationData.screenWidth, ApplicationData.screenHeight);
		if (ObjectsCache.menuBackground != null)
			Graphic2D.DrawImage(ObjectsCache.menuBackground, 0, 0, ApplicationData.screenWidth, ApplicationData.screenHeight);
	}

	/**
	 * Sets both the static selection and the browsing index to i, then loads the locked texture
	 * before updateScreenInfo and the arrow setup run.
	 */
	public void init(int i) {
		selectedLeague = i;
		currentMenuElement = i;
		if (Career.isLeagueAvailable(selectedLeague))
			setSoftButtonImage(ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a, ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a);
		else
			setSoftButtonImage(null, null, ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a);

		locked = TextureManager.CreateAndroidTexture("/engine_0_ico.png", false);

		// Both arrows are vertically centred on the screen; the right arrow sits flush with the
		// right edge and the left arrow at x 0.
		final int buttonY = ApplicationData.screenHeight / 2 - ObjectsCache.arrowLeft.GetHeight() / 2;

		final int rightButtonX = (ApplicationData.screenWidth - ObjectsCache.arrowLeft.GetWidth());

		updateScreenInfo();

		UIAnimatedButtonH rb = new UIAnimatedButtonH(rightButtonX, buttonY, ObjectsCache.arrowRight, ObjectsCache.arrowRight_a, RIGHT_ARROW_ID);
		rb.setScreen(this);
		rb.setAnimDir(1.0f);

		addButton(rb);

		final int leftButtonX = 0;
		UIAnimatedButtonH lb = new UIAnimatedButtonH(leftButtonX, buttonY, ObjectsCache.arrowLeft, ObjectsCache.arrowLeft_a, LEFT_ARROW_ID);
		lb.setScreen(this);
		lb.setAnimDir(-1.0f);
		addButton(lb);

	}

	@Override
	public boolean leftSoftButton() {

		// Nothing happens for a locked league. Mode 2 stores the league and opens track selection;
		// mode 3 opens car selection with this screen as its parent. Only the mode 2 branch writes
		// selectedLeague.
		if (Career.availableLeagues[currentMenuElement]) {
			if (SelectGameMode.selectedGameMode == 2) {// single race
				selectedLeague = currentMenuElement;
				UIScreen.SetCurrentScreen(new SelectTrack(selectedLeague));
			} else if (SelectGameMode.selectedGameMode == 3)
				UIScreen.SetCurrentScreen(new CarSelectionScreen(this));
		}

		return true;
	}

	@Override
	public boolean onFireAction() {
		return leftSoftButton();
	}

	@Override
	public boolean onLeftAction() {
		// Wraps at the ends: moving left from 0 gives 2, and onRightAction moves from 2 back to 0.
		currentMenuElement--;
		if (currentMenuElement < 0) {
			currentMenuElement = NUM_MENU_ELEMENTS - 1;
		}
		updateScreenInfo();
		return true;
	}

	@Override
	public boolean onRightAction() {
		currentMenuElement++;
		if (currentMenuElement >= NUM_MENU_ELEMENTS) {
			currentMenuElement = 0;
		}
		updateScreenInfo();
		return true;
	}

	@Override
	public void onUpdate(float dt) {
		lifeTime += dt;
	}

	@Override
	public boolean rightSoftButton() {
		UIScreen.SetCurrentScreen(ref);
		return true;
	}

	/**
	 * Highlights the arrow button; returns false if no button with that ID is registered.
	 */
	@Override
	public boolean selectLeftAction() {
		boolean retVal = true;
		UIButton b = findByID(LEFT_ARROW_ID);
		if (b != null)
			b.setSelect(true);
		else
			retVal = false;
		return retVal;
	}

	@Override
	public boolean selectRightAction() {
		boolean retVal = true;
		UIButton b = findByID(RIGHT_ARROW_ID);
		if (b != null)
			b.setSelect(true);
		else
			retVal = false;
		return retVal;
	}

}
