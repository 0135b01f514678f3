/*
 * Draws the race start lights centred horizontally, one sixth of the way down the screen. The
 * stage set by setLight chooses the picture: 0 or less shows all red, 5 or more all green. Stages
 * 1 to 4 draw the green image and then draw the red one over it, clipped to a left part that
 * shrinks by a fifth per stage. The clip is then reset to the whole screen.
 */
package calsalio.engine;

import calsalio.core.ApplicationData;
import calsalio.graphic2d.Graphic2D;

/**
 * Race start lights
 */

public class LightsSemaphore {
	/**
	 * Static, so every caller shares one light stage.
	 */
	private static int lightId = 0;

	public static void draw() {
		int width = EngineObjectsCache.greenLights.GetWidth();
		int height = EngineObjectsCache.greenLights.GetWidth();

		if (lightId <= 0) {
			Graphic2D.DrawImage(EngineObjectsCache.redLights,
					(ApplicationData.screenWidth >> 1), ApplicationData.screenHeight / 6,
					17);
		} else
		if (lightId >= 5) {
			Graphic2D.DrawImage(EngineObjectsCache.greenLights,
					(ApplicationData.screenWidth >> 1), ApplicationData.screenHeight / 6,
					17);
		} else
		if (lightId == 1) {
			Graphic2D.DrawImage(EngineObjectsCache.greenLights,
					(ApplicationData.screenWidth >> 1), ApplicationData.screenHeight / 6,
					17);
			// The clip starts half an image width left of screen centre. Example: width 100 at
			// stage 1 lets red cover the left 80 pixels and leaves the right 20 green; stage 4
			// leaves red on only 20.
			Graphic2D.SetClip((ApplicationData.screenWidth >> 1)
					- (width / 2), ApplicationData.screenHeight / 6, width * 4 / 5, height);
			Graphic2D.DrawImage(EngineObjectsCache.redLights,
					(ApplicationData.screenWidth >> 1), ApplicationData.screenHeight / 6,
					17);
		} else
		if (lightId == 2) {
			Graphic2D.DrawImage(EngineObjectsCache.greenLights,
					(ApplicationData.screenWidth >> 1), ApplicationData.screenHeight / 6,
					17);
			Graphic2D.SetClip((ApplicationData.screenWidth >> 1)
					- (width / 2), ApplicationData.screenHeight / 6, width * 3 / 5, height);
			Graphic2D.DrawImage(EngineObjectsCache.redLights,
					(ApplicationData.screenWidth >> 1), ApplicationData.screenHeight / 6,
					17);
		} else
		if (lightId == 3) {
			Graphic2D.DrawImage(EngineObjectsCache.greenLights,
					(ApplicationData.screenWidth >> 1), ApplicationData.screenHeight / 6,
					17);
			Graphic2D.SetClip((ApplicationData.screenWidth >> 1)
					- (width / 2), ApplicationData.screenHeight / 6, width * 2 / 5, height);
			Graphic2D.DrawImage(EngineObjectsCache.redLights,
					(ApplicationData.screenWidth >> 1), ApplicationData.screenHeight / 6,
					17);
		} else
		if (lightId == 4) {
			Graphic2D.DrawImage(EngineObjectsCache.greenLights,
					(ApplicationData.screenWidth >> 1), ApplicationData.screenHeight / 6,
					17);
			Graphic2D.SetClip((ApplicationData.screenWidth >> 1)
					- (width / 2), ApplicationData.screenHeight / 6, width * 1 / 5, height);
			Graphic2D.DrawImage(EngineObjectsCache.redLights,
					(ApplicationData.screenWidth >> 1), ApplicationData.screenHeight / 6,
					17);
		}
		// This resets to the full screen, not to whatever clip was active before draw().
		Graphic2D.SetClip(0, 0, ApplicationData.screenWidth, ApplicationData.screenHeight);
	}

	public static void setLight(int lightId) {
		LightsSemaphore.lightId = lightId;
	}
}
