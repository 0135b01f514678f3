/*
 * Draws the boost-tutorial notification: a background image centred horizontally at a fixed
 * height, a boost icon inset inside it, and the tutorial text split into centred lines. Both
 * textures are loaded when an instance is created, and update does nothing.
 */
package calsalio.engine;

import calsalio.core.ApplicationData;
import calsalio.core.Utils;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.Graphic2D;
import calsalio.graphic2d.TextureManager;
import calsalio.gui.Game;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;
import com.mitevik.championshipracing2013.Platform;

import java.util.Vector;

public class HUDNitroNotification {

	public static boolean isToShow = true;

	protected CGAndroidTexture tutNitroBar;
	protected CGAndroidTexture tutNitroIcon;

	protected CGAndroidTexture notBG = TextureManager.CreateAndroidTexture("/hud/tut_bg_.png");
	protected CGAndroidTexture nitroTutButton = TextureManager.CreateAndroidTexture("/hud/boost_full_red.png");

	int x, y;
	
	public void update(float deltaTime) {
	}


	public void draw() {
		
		// x centres the background on the screen, and y is the fixed notification height.
		x = ApplicationData.screenWidth / 2 - notBG.GetWidth() / 2;
		y = Platform.HEIGHT_OF_TUT_NOTIFICATION;
		
		Graphic2D.DrawImage(notBG, x, y, 20);

		// Both coordinates are moved in by one font height so the icon sits inside the
		// background's corner.
		x += ApplicationData.defaultFont.getFontHeight();
		y += ApplicationData.defaultFont.getFontHeight();

		// When Game.drawBoost is false the red full-boost image is drawn; otherwise the cached
		// virtual-key image is drawn.
		if (!Game.drawBoost)
			Graphic2D.DrawImage(nitroTutButton, x ,y , 20);
		else			
			Graphic2D.DrawImage(ObjectsCache.virtKeyKers[0], x,y, 20);
		
		

		// The text is split on "&" and wrapped to width 100 on a 400-wide screen, otherwise to a
		// third of the screen width (300 for 900).
		Vector parts =Utils.splitText(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_TOUCH_BOOST_TUTORIAL"), "&", ApplicationData.screenWidth ==400?100: ApplicationData.screenWidth/3);
		
		// Lines start at the icon's y and move down one font height each.
		for (int i = 0; i < parts.size(); i++) {
			Utils.drawString(parts.elementAt(i).toString(), ApplicationData.screenWidth / 2, y, 17, 0);			
			y += ApplicationData.defaultFont.getFontHeight();
		}
	}
}
