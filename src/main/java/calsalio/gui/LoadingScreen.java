/*
 * Shows the start-up splash: a stretched full-screen image, a loading label along the bottom edge
 * and, in demo builds, a free-trial label. ApplicationData.InitGame runs on the second draw call,
 * so the splash is already on screen while initialisation blocks. onUpdate adds up frame time.
 * Once more than 3 seconds have passed, it clears the screen, sends game event 0, pauses music if
 * the canvas is in the background and goes to the main menu. In demo builds it then reads the demo
 * time and game limits.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core.Utils;
import calsalio.core_gui.UIScreen;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.Graphic2D;
import calsalio.graphic2d.TextureManager;

import com.mitevik.championshipracing2013.Application;
import com.mitevik.championshipracing2013.Options;

public class LoadingScreen extends UIScreen {
	CGAndroidTexture image = null;
	/**
	 * Seconds accumulated from onUpdate's timeDelta and compared with SPLASH_TIME_INTERVAL.
	 */
	float time = 0;

	private static final float SPLASH_TIME_INTERVAL = 3f;
	/**
	 * Counts draw calls; only the value 2 triggers anything.
	 */
	int counterDraw = 0;

	public LoadingScreen() {
		image = TextureManager.CreateAndroidTextureAA("/splash.png");
		time = 0f;
	}

	@Override
	public void draw() {

		if (image != null) {
			Graphic2D.DrawImage(image, 0, 0, ApplicationData.screenWidth,
					ApplicationData.screenHeight);
		}

		int fontHeight = ApplicationData.defaultFont.getFontHeight();

		Utils.drawString(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_GAME_LOADING"),
				ApplicationData.screenWidth / 2,
				ApplicationData.screenHeight,
				Graphic2D.HCENTER | Graphic2D.BOTTOM, 0);

		if (ApplicationData.demoEnabled) {
			// width >> 1 is half of the inherited width field, and the label's top sits five font
			// heights down.
			Utils.drawString(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_FREE_TRIAL"), width >> 1, fontHeight * 5,
					Graphic2D.TOP | Graphic2D.HCENTER, 0);
		}
		counterDraw++;
		// the game is initialised once the splash has been drawn at least once
		if(counterDraw == 2)
			ApplicationData.InitGame();
		
	}

	@Override
	public void drawWindowBackground() {
	}

	@Override
	public void drawWindowForeground() {
	}

	@Override
	public void onUpdate(float timeDelta) {
		time += timeDelta;
		if (time > SPLASH_TIME_INTERVAL) {
			SetCurrentScreen(null);
			ApplicationData.soundEngine
					.onGameEvent(0, null);
			if (!Application.getApplication().gameCanvas.isForeground)
				ApplicationData.soundEngine.pauseMID();

			ApplicationData.goToMainMenu();

			if (ApplicationData.demoEnabled) {
				// A value of -1 means the limit has not been read yet. A property default of -1
				// leaves the demo untimed; otherwise the value is scaled by 1000, so 300 becomes
				// 300000.
				if (ApplicationData.demoTimeLeft == -1) {
					ApplicationData.demoTimeLeft = Application
							.getApplication().checkIntegerProperty(
									"Glu-Demo-Time-Limit", -1);
					if (ApplicationData.demoTimeLeft != -1) {
						ApplicationData.demoTimeLimited = true;
						ApplicationData.demoTimeLeft *= 1000;
					}
				} else {
					// A limit already set before this point is treated as active without reading
					// the property again.
					ApplicationData.demoTimeLimited = true;
				}

				// Same scheme as the time limit, but the game count is used as read, without
				// scaling.
				if (ApplicationData.demoLevelsLeft == -1) {
					ApplicationData.demoLevelsLeft = Application
							.getApplication().checkIntegerProperty(
									"Glu-Demo-Game-Limit", -1);
					if (ApplicationData.demoLevelsLeft != -1) {
						ApplicationData.demoLevelLimited = true;
					}
				} else {
					ApplicationData.demoLevelLimited = true;
				}
			}

		}
	}

}
