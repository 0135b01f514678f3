/*
 * Shows the cars just unlocked, one at a time with its name, or a plain count message when no car
 * list was given, and returns on OK. The list constructor fills carsTextures and carsNames in
 * parallel through init and adds arrow buttons only when more than one car is listed. Arrow taps,
 * gestures and the left and right actions all move carIDToDraw, which draw uses to choose the car
 * and its name. rightSoftButton, also reached through onFireAction, goes back to the main menu
 * when the referring screen is an EndOfCareerScreen and otherwise restores that screen.
 */
package calsalio.gui;

import android.util.Log;

import calsalio.core.ApplicationData;
import calsalio.core.Utils;
import calsalio.core_gui.UIAnimatedButtonH;
import calsalio.core_gui.UIButton;
import calsalio.core_gui.UIScreen;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.Graphic2D;
import calsalio.graphic2d.TextureManager;

import com.mitevik.championshipracing2013.Application;
import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;

import java.util.ArrayList;

public class UnlockCarInfoScreen extends MainScreen {

	private int RIGHT_ARROW_ID = 100;
	private int LEFT_ARROW_ID = 101;
	/**
	 * Holds indexes into menuElements; each must be 0 to 9.
	 */
	private ArrayList<Integer> unlockedCars = new ArrayList<Integer>();
	private String[] menuElements = { "Red Crow", "Htissero", "Gartel",
			"Sharpeye", "Helaten", "Akor", "Wirotoni", "KavinR", "Markmann",
			"Canetto" };
	private int amountOfUnlockedCars = 0;
	/**
	 * The screen to return to on OK.
	 */
	private UIScreen ref;
	/**
	 * Index into carsTextures and carsNames, wrapped by the left and right actions.
	 */
	private int carIDToDraw = 0;
	private ArrayList<CGAndroidTexture> carsTextures = new ArrayList<CGAndroidTexture>();
	private ArrayList<String> carsNames;

	public UnlockCarInfoScreen(UIScreen ref) {
		Log.i("KKKKK", "K K you're in Matrix");

		this.ref = ref;
		// unlockedCars stays empty here, so draw takes the count-message branch.
		amountOfUnlockedCars = 0;
		setSoftButtonImage(null, null, ObjectsCache.menuSbOK,
				ObjectsCache.menuSbOK_a);

	}

	public UnlockCarInfoScreen(UIScreen ref, int amount) {
		Log.i("KKKKK", "K K you're in Matrix");

		this.ref = ref;
		amountOfUnlockedCars = amount;
		setSoftButtonImage(null, null, ObjectsCache.menuSbOK,
				ObjectsCache.menuSbOK_a);

	}

	public UnlockCarInfoScreen(UIScreen ref, ArrayList<Integer> unlockedCars) {
		Log.i("KKKKK", "K K you're in Matrix");

		this.ref = ref;
		this.unlockedCars = unlockedCars;
		// Must run before the arrow layout, since it fills carsTextures.
		init();
		if (unlockedCars.size() > 1) {
			int y = ApplicationData.screenHeight / 2
					- ObjectsCache.arrowLeft.GetHeight() / 2
					+ ObjectsCache.arrowLeft.GetHeight() * 2;

			int x1 = ApplicationData.screenWidth / 10;
			int x2 = ApplicationData.screenWidth / 10;

			int leftArrowX = carsTextures.get(0).GetWidth() + x2
					- ObjectsCache.arrowLeft.GetWidth()
					- ObjectsCache.arrowLeft.GetWidth() / 3;

			// Arrows sit at 88% and 3% of the width on the vertical centre; with a width of 800
			// that is 704 and 24.
			UIAnimatedButtonH button = new UIAnimatedButtonH(ApplicationData.screenWidth * 88/100, ApplicationData.screenHeight/2,
					ObjectsCache.arrowRight, ObjectsCache.arrowRight_a,
					RIGHT_ARROW_ID);
			button.setScreen(this);
			button.setAnimDir(1);
			addButton(button);
			button = new UIAnimatedButtonH(ApplicationData.screenWidth * 3/100,
					ApplicationData.screenHeight / 2, ObjectsCache.arrowLeft,
					ObjectsCache.arrowLeft_a, LEFT_ARROW_ID);
			button.setScreen(this);
			button.setAnimDir(-1);
			addButton(button);

		}
		setSoftButtonImage(null, null, ObjectsCache.menuSbOK,
				ObjectsCache.menuSbOK_a);

	}

	private final void init() {
		carsTextures = new ArrayList<CGAndroidTexture>();
		carsNames = new ArrayList<String>(0);
		for (int i = 0; i < unlockedCars.size(); i++) {
			carsTextures.add(TextureManager.CreateAndroidTexture("/carico/car"
					+ (unlockedCars.get(i) + 1) + ".png"));
			// Car id n maps to image car(n+1).png and to name menuElements[n]; id 3 gives car4.png
			// and "Sharpeye".
			carsNames.add(menuElements[unlockedCars.get(i)]);
		}
	}

	@Override
	public boolean actionSoftButton(int id, boolean isReleased) {
		if (super.actionSoftButton(id, isReleased))
			return true;
		// Release events return false; press events unselect every button before the id is
		// checked.
		if (!isReleased)
			unselectAllButtons();
		else
			return false;
		if (id == LEFT_ARROW_ID) {
			onLeftAction();
			return true;
		} else if (id == RIGHT_ARROW_ID) {
			onRightAction();
			return true;

		}

		return false;
	}

	@Override
	public void checkGesture() {

		switch (Application.gestureType) {
			case 0 :
				onRightAction();
				break;
			case 1 :
				onLeftAction();
				break;
		}
		// Resetting to -1 consumes the gesture so it is acted on only once.
		Application.gestureType = -1;
	}

	@Override
	public void draw() {
		super.draw();
		if (unlockedCars.isEmpty()) {
			// With an amount of 2 this draws the literal text "2 car was unlocked".
			Utils.drawString(ApplicationData.defaultFont
					.encodeDynamicString(amountOfUnlockedCars + " car was unlocked"),
					ApplicationData.screenWidth / 2,
					ApplicationData.screenHeight / 2, 3, 0);
		} else {
			// The heading sits above the car by half the first texture's height plus one font
			// line, and the name sits the same distance below.
			Utils.drawString(ApplicationData.lp.getTranslatedString(
					Options.languageID, "ID_UNLOCKED_CARS"),
					ApplicationData.screenWidth / 2, ApplicationData.screenHeight
							/ 2
							- carsTextures.get(0).GetHeight()
							/ 2
							- ApplicationData.defaultFont.getFontHeight(),
					3, 0);
			Graphic2D.DrawImage(carsTextures.get(carIDToDraw),
					ApplicationData.screenWidth / 2,
					ApplicationData.screenHeight / 2, 3);
			String temp = ApplicationData.defaultFont
					.encodeDynamicString(carsNames.get(carIDToDraw));
			Utils.drawString(temp, ApplicationData.screenWidth / 2,
					ApplicationData.screenHeight / 2
							+ carsTextures.get(0).GetHeight()
							/ 2
							+ ApplicationData.defaultFont.getFontHeight(),
					3, 0);

		}

	}

	@Override
	public boolean onFireAction() {

		return rightSoftButton();
	}

	@Override
	public boolean onLeftAction() {
		carIDToDraw--;
		if (carIDToDraw < 0)
			carIDToDraw = carsTextures.size() - 1;
		return true;
	}

	@Override
	public boolean onRightAction() {
		carIDToDraw++;
		if (carIDToDraw >= carsTextures.size())
			carIDToDraw = 0;
		return true;
	}

	@Override
	public boolean rightSoftButton() {
		// An EndOfCareerScreen is not restored; the player goes straight to the main menu.
		if (ref instanceof EndOfCareerScreen)
			ApplicationData.goToMainMenu();
		else
			UIScreen.SetCurrentScreen(ref);
		return true;
	}

	@Override
	public boolean selectLeftAction() {
		boolean res = true;
		// Returns false when the arrows were not added, which happens with one car or fewer.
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
