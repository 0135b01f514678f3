/*
 * Nitro tutorial screen shown over a paused race. draw centres a background image and writes the
 * translated tutorial text on it, split into lines at '&'. The left soft button and fire clear the
 * HUD nitro notification flag and return to the race. The right soft button is left unhandled.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core.Utils;
import calsalio.core_gui.UIScreen;
import calsalio.engine.HUDNitroNotification;
import calsalio.engine.Kart;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.Graphic2D;
import calsalio.graphic2d.TextureManager;

import com.mitevik.championshipracing2013.CSSoundEngine;
import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;

import java.util.Vector;

public class NitroInfo extends MainScreen  {

	/**
	 * These textures load when each instance is built, through field initialisers that run before
	 * the constructor body.
	 */
	protected CGAndroidTexture notBG = TextureManager
			.CreateAndroidTexture("/hud/tip_bg.png", true);

	protected CGAndroidTexture tutNitroIcon = TextureManager
			.CreateAndroidTexture("/hud/boost_ico_tut.png");
	protected CGAndroidTexture nitroTutButton = TextureManager
			.CreateAndroidTexture("/hud/boost_full_tut.png");
	protected CGAndroidTexture tutNitroBar = TextureManager
			.CreateAndroidTexture("/hud/boost_bar_tut.png");
	

	public NitroInfo()  {
		setSoftButtonImage(ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a,
				null, null);
	}

	@Override
	public boolean actionSoftButton(int buttonId, boolean bRightSoftButton) {
		return super.actionSoftButton(buttonId, bRightSoftButton);
	}

	@Override
	public void autoSize() {
	}
	
	/**
	 * Returns to the race: resumes the game, restores the inherited parentScreen, rebuilds the
	 * kart shadow mesh and restarts sound.
	 */
	public void comebackToGame(){
		ApplicationData.getGame().resumeGame();
		UIScreen.SetCurrentScreen(parentScreen);
		Kart.initializeShadowMesh();
		CSSoundEngine.getInstance().play();
	}

	@Override
	public void draw() {
		int x = ApplicationData.screenWidth / 2 - notBG.GetWidth() / 2;
		int y = ApplicationData.screenHeight / 2 - notBG.GetHeight() / 2;

		Graphic2D.DrawImage(notBG, x, y, 20);

		// Text starts one font height in from the background's top-left corner.
		x += ApplicationData.defaultFont.getFontHeight();
		y += ApplicationData.defaultFont.getFontHeight();
		// The string is looked up and split on every draw; e.g. "A&B" becomes two lines, each one
		// font height below the last.
		Vector text = Utils.splitText(
				ApplicationData.lp
						.getTranslatedString(Options.languageID,
								"ID_TUTORIAL"), "&");
		for (int i = 0; i < text.size(); i++) {
			Utils.drawString(text.elementAt(i).toString(), x, y, 20, 0);
			y += ApplicationData.defaultFont.getFontHeight();

		}
	}

	@Override
	public boolean leftSoftButton() {
		// The flag is cleared before leaving, so the notification is not raised again.
		HUDNitroNotification.isToShow=false;
		comebackToGame();
		return true;
	}
	
	@Override
	public boolean onFireAction(){
		return leftSoftButton();
	}
	
	
	@Override
	public void onFocusBack(){
		super.onFocusBack();
	}

	@Override
	public boolean rightSoftButton() {
		// False leaves the right soft button unhandled.
		return false;
	}

}
