/*
 * Choice between sound off and sound on, drawn over the base screen. Two touch buttons sit at one
 * third and two thirds of the screen width, on the vertical middle. A short press sets the sound
 * engine, frees the button textures and moves to SplashScreens. The prompt text is drawn near a
 * quarter of the screen height.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core.Utils;
import calsalio.core_gui.UI2ElementButtonTouch;
import calsalio.core_gui.UIScreen;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.TextureManager;

import com.mitevik.championshipracing2013.Options;

public class AskForSoundScreen extends MainScreen {

	/**
	 * These are the button IDs given to the touch buttons and returned as nSB. Any ID the base
	 * class handles never reaches the checks below.
	 */
	final private int NO_SOUND_BUTTON = 666;
	final private int SOUND_BUTTON = 667;
	final private String TAG = "AskForSoundScreen";

	final private CGAndroidTexture noSoundTex;
	final private CGAndroidTexture soundTex;

	final private CGAndroidTexture background;

	UI2ElementButtonTouch noSoundButton;
	UI2ElementButtonTouch soundButton;

	public AskForSoundScreen() {
		super();

		// The width is split into sixths, so the buttons sit at 2/6 and 4/6. For example, a
		// 480-wide screen gives x = 160 and x = 320.
		int buttonsAreaWidth = ApplicationData.screenWidth / 6;
		int y = ApplicationData.screenHeight / 2;

		noSoundTex = TextureManager.CreateAndroidTexture("/sound_off.png");
		soundTex = TextureManager.CreateAndroidTexture("/sound_on.png");
		background = TextureManager.CreateAndroidTexture("/bikebg.png");

		noSoundButton = new UI2ElementButtonTouch(buttonsAreaWidth * 2,
				y, noSoundTex, NO_SOUND_BUTTON);
		noSoundButton.setScreen(this);
		addButton(noSoundButton);

		soundButton = new UI2ElementButtonTouch(buttonsAreaWidth * 4,
				y, soundTex, SOUND_BUTTON);
		soundButton.setScreen(this);
		addButton(soundButton);
	}

	/**
	 * The base class gets the first chance at every press. A long press it declines returns false.
	 * Any other declined press, whatever its ID, unselects buttons, sets the background level,
	 * frees the textures and leaves the screen. Sound is changed only for the two known IDs.
	 */
	public boolean actionSoftButton(int nSB, boolean longPress) {
		// soft button actions
		if (!super.actionSoftButton(nSB, longPress)) {
			// long press is not used for this screen
			if (!longPress) {
				unselectAllButtons();

				if (nSB == NO_SOUND_BUTTON) {
					ApplicationData.soundEngine.disableSound();
				} else if (nSB == SOUND_BUTTON) {
					ApplicationData.soundEngine.enableSound();
				}

				// The button textures are freed only after the choice is made, since the buttons
				// draw them until then.
				BackGroundDrawer.getInstance().setNextLevel(0);
				TextureManager.DeleteAndroidTexture(noSoundTex);
				TextureManager.DeleteAndroidTexture(soundTex);

				UIScreen.SetCurrentScreen(new SplashScreens());

				return true;
			}

			return false;
		}

		return true;
	}

	@Override
	public void draw() {
		super.draw();

		// At exactly 320 pixels wide, the prompt moves one font height lower. Otherwise its y is
		// the quarter-height line minus half a font height, so 480 high with a 20-pixel font gives
		// 120 - 10 = 110.
		if (ApplicationData.screenWidth == 320)
			Utils.drawString(
					ApplicationData.lp.getTranslatedString(Options.languageID,
							"SPLASH_ENABLESOUND"),
					ApplicationData.screenWidth / 2,
					ApplicationData.screenHeight
							/ 4
							- ApplicationData.defaultFont.getFontHeight()
							/ 2
							+ ApplicationData.defaultFont.getFontHeight(),
					3, 0);
		else
			Utils.drawString(
					ApplicationData.lp.getTranslatedString(Options.languageID,
							"SPLASH_ENABLESOUND"),
					ApplicationData.screenWidth / 2,
					ApplicationData.screenHeight / 4
							- ApplicationData.defaultFont.getFontHeight() / 2,
					3, 0);
	}
}
