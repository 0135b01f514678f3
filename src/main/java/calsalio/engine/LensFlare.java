/*
 * Draws a lens flare for a fixed world point used as the sun. init loads three sprite textures,
 * and draw returns early until init has filled them. Each frame, draw projects the point to the
 * screen and places seven sprites along the line through the screen centre. The sprites sit at
 * fractions of the sun's offset from the centre, on both sides of it.
 */
package calsalio.engine;

import calsalio.core.ApplicationData;
import calsalio.core.Log;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.Graphic2D;
import calsalio.graphic2d.TextureManager;
import calsalio.graphic3d.CGCamera;

public class LensFlare {

	static final float SUN_POSX = 20;
	static final float SUN_POSY = 50;
	static final float SUN_POSZ = 20;
	static float sunPos[] = new float[4];
	
	private static CGAndroidTexture []lensImg = null;

	static public void draw() {
		if(UserData.gfxOnOff){
			if (lensImg == null) {
				return;
			}
			sunPos[0] = SUN_POSX;
			sunPos[1] = SUN_POSY;
			sunPos[2] = SUN_POSZ;
			sunPos[3] = 1;
			// World2Screen writes the projected point back into sunPos; a negative z skips
			// drawing.
			CGCamera.World2Screen(sunPos[0], sunPos[1], sunPos[2], sunPos);
			if (sunPos[2] < 0) {
				return;
			}
			// Offset from the sun to the screen centre, split into a unit direction and a length
			// d. dy is then forced to zero or below.
			float dx = ApplicationData.screenWidth / 2 - sunPos[0];
			float dy = ApplicationData.screenHeight / 2 - sunPos[1];//Light source or camera declination 
			float d = (float) Math.sqrt(dx * dx + dy * dy);
			dx /= d;
			dy /= d;
			dy = dy > 0 ? -dy : dy;
			// The sprite sits at centre plus offset/k. With an 800-wide screen and the sun at x
			// 100, the offset is 300, so k=1 gives 700, k=2 gives 550 and k=-2 gives 250.
			int posx = (int) ((dx * d / 1) + ApplicationData.screenWidth / 2);
			int posy = (int) ((dy * d / 1) + ApplicationData.screenHeight / 2);
			Graphic2D.DrawImage(lensImg[0], posx, posy, 3);
			posx = (int) ((dx * d / 2) + ApplicationData.screenWidth / 2);
			posy = (int) ((dy * d / 2) + ApplicationData.screenHeight / 2);
			Graphic2D.DrawImage(lensImg[1], posx, posy, 3);
			posx = (int) ((dx * d / 3) + ApplicationData.screenWidth / 2);
			posy = (int) ((dy * d / 3) + ApplicationData.screenHeight / 2);
			Graphic2D.DrawImage(lensImg[2], posx, posy, 3);

			posx = (int) ((dx * d / 8) + ApplicationData.screenWidth / 2);
			posy = (int) ((dy * d / 8) + ApplicationData.screenHeight / 2);
			Graphic2D.DrawImage(lensImg[0], posx, posy, 3);

			posx = (int) ((dx * d / -2) + ApplicationData.screenWidth / 2);
			posy = (int) ((dy * d / -2) + ApplicationData.screenHeight / 2);
			Graphic2D.DrawImage(lensImg[2], posx, posy, 3);

			posx = (int) ((dx * d / -4) + ApplicationData.screenWidth / 2);
			posy = (int) ((dy * d / -4) + ApplicationData.screenHeight / 2);
			Graphic2D.DrawImage(lensImg[0], posx, posy, 3);
			posx = (int) ((dx * d / -5.5) + ApplicationData.screenWidth / 2);
			posy = (int) ((dy * d / -5.5) + ApplicationData.screenHeight / 2);
			Graphic2D.DrawImage(lensImg[1], posx, posy, 3);
		}

	}

	
	/**
	 * If the first texture fails, lensImg stays null and draw does nothing; any exception is only
	 * logged.
	 */
	static public void init() {
		try {
			CGAndroidTexture backTexture = TextureManager.CreateAndroidTexture("/flare1.png");
			if (backTexture == null) {
				return;
			}
			
			lensImg = new CGAndroidTexture[3];
			lensImg[0] = backTexture;
			lensImg[1] = TextureManager.CreateAndroidTexture("/flare2.png");
			lensImg[2] = TextureManager.CreateAndroidTexture("/flare3.png");
		} catch (Exception e) {
			Log.DEBUG_LOG(1,
					"Lens image loading failed!");
		}
	}

}
