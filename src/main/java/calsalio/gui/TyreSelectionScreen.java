/*
 * Shows three tyre images across the middle of the screen, lets the player tap one to pick it and
 * flip its highlight, and leaves for the track or career screen depending on the selected game
 * mode. The constructors load the plain and coloured textures first, then build touch buttons
 * sized from those textures. Each tap handled in actionSoftButton writes Career.currentTyre and
 * updates the shared tyresTexToDraw array, which draw reads every frame. Arrow actions and
 * gestures only move currentMenuElement, which rightSoftButton copies into Career.currentTyre in
 * career mode.
 */
package calsalio.gui;

import android.util.Log;

import calsalio.core.ApplicationData;
import calsalio.core.Utils;
import calsalio.core_gui.UIButton;
import calsalio.core_gui.UIButtonTouch;
import calsalio.core_gui.UIScreen;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.Graphic2D;
import calsalio.graphic2d.TextureManager;

import com.mitevik.championshipracing2013.Application;
import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;

public class TyreSelectionScreen extends MainScreen {

	public static CGAndroidTexture tyreBg = null;
	public static int SOFT_TYRE = 0, HARD_TYRE = 1, FULL_WET_TYRE = 2;

	/**
	 * Static, so the highlighted or plain texture chosen for each slot carries over to later
	 * instances of this screen; initResources only fills slots that are still null.
	 */
	protected static CGAndroidTexture tyresTexToDraw[] = new CGAndroidTexture[3];
	static {
		for (int i = 0; i < 3; i++)
			tyresTexToDraw[i] = null;
	}
	private final int LEFT_ARROW_ID = 100;
	private final int RIGHT_ARROW_ID = 101;

	private final int TYRE_1_BUTTON = 500;
	private final int TYRE_2_BUTTON = 501;
	private final int TYRE_3_BUTTON = 502;
	private final String[] tyreSelection = { "TID_TYRE_WET", "TID_TYRE_STD",
			"TID_TYRE_WARM" };

	/**
	 * tyresTex holds the plain textures and tyresTexColor the coloured ones, both indexed by tyre
	 * slot 0 to 2.
	 */
	protected final int noOfTyres = 3;
	protected CGAndroidTexture[] tyresTex = new CGAndroidTexture[noOfTyres];
	protected CGAndroidTexture[] tyresTexColor = new CGAndroidTexture[noOfTyres];
	/**
	 * Wraps within 0 to 2 through onLeftAction and onRightAction.
	 */
	protected int currentMenuElement = 0;
	public int singleCompetitionTrack;

	public TyreSelectionScreen(int singleCompetitionTrack) {
		this.singleCompetitionTrack = singleCompetitionTrack;
		// Must run before initButton, which sizes the hit boxes from tyresTex[0].
		initResources();
		initButton();
		setSoftButtonImage(ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a,
				null, null);
	}

	public TyreSelectionScreen() {
		initResources();
		initButton();
		setSoftButtonImage(ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a,
				null, null);
	}

	@Override
	public boolean actionSoftButton(int id, boolean isReleased) {
		if (super.actionSoftButton(id, isReleased))
			return true;
		// Only press events are handled; every button is unselected before the id is dispatched.
		if (!isReleased) {

			unselectAllButtons();
			if (id == LEFT_ARROW_ID) {
				onLeftAction();
				return true;
			} else if (id == RIGHT_ARROW_ID) {
				onRightAction();
				return true;

			} else if (id == TYRE_1_BUTTON) {
				Log.i("", "TYRE1");
				// The tapped slot toggles between its plain and coloured texture while the other
				// two are reset to plain, so at most one tyre is shown highlighted.
				Career.currentTyre = 0;
				tyresTexToDraw[0] = tyresTexToDraw[0].equals(tyresTexColor[0]) ? tyresTex[0]
						: tyresTexColor[0];
				tyresTexToDraw[1] = tyresTex[1];
				tyresTexToDraw[2] = tyresTex[2];

				return true;
			} else if (id == TYRE_2_BUTTON)

			{
				Career.currentTyre = 1;
				Log.i("", "TYRE2");
				tyresTexToDraw[1] = tyresTexToDraw[1].equals(tyresTexColor[1]) ? tyresTex[1]
						: tyresTexColor[1];
				tyresTexToDraw[0] = tyresTex[0];
				tyresTexToDraw[2] = tyresTex[2];
				return true;
			} else if (id == TYRE_3_BUTTON)

			{
				Career.currentTyre = 2;
				Log.i("", "TYRE3");
				tyresTexToDraw[2] = tyresTexToDraw[2].equals(tyresTexColor[2]) ? tyresTex[2]
						: tyresTexColor[2];
				tyresTexToDraw[1] = tyresTex[1];
				tyresTexToDraw[0] = tyresTex[0];
				return true;
			}
		}
		return false;
	}

	@Override
	public void checkGesture() {

		switch (Application.gestureType) {
		case 0:
			onRightAction();
			break;
		case 1:
			onLeftAction();
			break;
		}
		// Resetting to -1 consumes the gesture so it is acted on only once.
		Application.gestureType = -1;
	}

	@Override
	public void draw() {
		tyreBg = TextureManager.CreateAndroidTexture("/tyre_bg.png");
		Graphic2D.DrawImage(tyreBg, ApplicationData.screenWidth / 2,
				ApplicationData.screenHeight / 2, 3);
		// Slots sit at the quarter points; with a width of 800, x is 200 and tyres are centred
		// near 200, 400 and 600, shifted left by a tenth of the first texture's width.
		int x = ApplicationData.screenWidth / 4;
		int y = ApplicationData.screenHeight / 2;
		for (int i = 0; i < 3; i++) {
			Graphic2D.DrawImage(tyresTexToDraw[i],
					(i + 1) * x - tyresTex[0].GetWidth() / 10, y,
					3);

			// The label is drawn above the tyre by half its height plus one and a half font lines.
			Utils.drawString(ApplicationData.lp.getTranslatedString(
					Options.languageID, tyreSelection[i]), (i + 1) * x
					- tyresTex[0].GetWidth() / 10, y - tyresTex[i].GetHeight()
					/ 2 - ApplicationData.defaultFont.getFontHeight() * 3 / 2,
					17, 0);
		}

	}

	protected final void goToAppropriateWindow() {
		// Mode 2 returns to track selection for singleCompetitionTrack and mode 1 to the career
		// screen; any other mode leaves the current screen in place.
		if (SelectGameMode.selectedGameMode == 2)
			UIScreen.SetCurrentScreen(new SelectTrack(singleCompetitionTrack));
		else if (SelectGameMode.selectedGameMode == 1) {
			UIScreen.SetCurrentScreen(new CareerScreen());
		}

	}

	protected void initButton() {
		int x = ApplicationData.screenWidth / 4;
		int y = ApplicationData.screenHeight / 2;
		UIButton button;
		for (int i = 0; i < 3; i++) {
			// Hit boxes are centred exactly on the quarter points and all take the size of the
			// first tyre texture.
			int x1 = x * (i + 1) - tyresTex[0].GetWidth() / 2;
			int x2 = x * (i + 1) + tyresTex[0].GetWidth() / 2;
			int y1 = y - tyresTex[0].GetHeight() / 2;
			int y2 = y + tyresTex[0].GetHeight() / 2;
			// Ids 500, 501 and 502 match TYRE_1_BUTTON to TYRE_3_BUTTON.
			button = new UIButtonTouch(x1, y1, x2, y2, i + 500);
			button.setScreen(this);
			addButton(button);
		}

	}

	protected void initResources() {
		for (int i = 0; i < noOfTyres; i++)
			tyresTex[i] = TextureManager.CreateAndroidTexture("/tyres/tyre"
					+ i + ".png");

		for (int i = 0; i < noOfTyres; i++) {
			tyresTexColor[i] = TextureManager.CreateAndroidTexture("/tyres/tyre"
					+ (i + 3) + ".png");
			if (tyresTexToDraw[i] == null)
				tyresTexToDraw[i] = tyresTex[i];

		}

	}

	@Override
	public boolean leftSoftButton() {
		goToAppropriateWindow();
		return true;
	}

	@Override
	public boolean onFireAction() {
		return leftSoftButton();
	}

	@Override
	public boolean onLeftAction() {

		currentMenuElement--;
		// Wraps from 0 to 2, so a left move from the first tyre lands on the last.
		if (currentMenuElement < 0)
			currentMenuElement = 2;

		return true;
	}

	@Override
	public boolean onRightAction() {
		currentMenuElement++;
		if (currentMenuElement >= 3)
			currentMenuElement = 0;

		return true;
	}

	@Override
	public boolean rightSoftButton() {
		if (SelectGameMode.selectedGameMode == 2)
			UIScreen.SetCurrentScreen(new SelectTrack(0));
		else if (SelectGameMode.selectedGameMode == 1) {
			// In career mode the arrow-cycled index overwrites whatever a tyre tap stored in
			// Career.currentTyre.
			Career.currentTyre = currentMenuElement;
			UIScreen.SetCurrentScreen(new CareerScreen());
		}
		return true;
	}

	@Override
	public boolean selectLeftAction() {
		boolean res = true;
		// Returns false when no button with this id has been added to the screen.
		UIButton button = findByID(LEFT_ARROW_ID);
		if (button != null)
			button.setSelect(true);
		else
			res = false;

		return (res);
	}

	@Override
	public boolean selectRightAction() {
		boolean res = true;

		UIButton button = findByID(RIGHT_ARROW_ID);
		if (button != null)
			button.setSelect(true);
		else
			res = false;
		return (res);
	}
}
