/*
 * Shows a kart picker where the player steps through ten karts with the arrow buttons, swipe
 * gestures or left/right actions. Each step reloads the kart image, rebuilds the unlock text and,
 * for an available kart, makes it Career.currentKart. draw lays out stat bars, a tiled grey strip,
 * the kart image over its background, the kart name and a row of position dots, with separate
 * coordinates for several screen widths. onUpdate consumes gestures, scrolls the text offset and
 * swaps in the locked image when the flag that draw refreshes each frame is false. Confirming an
 * available kart moves on to the career screen or track selection, and going back returns to the
 * calling screen or difficulty selection.
 */
package calsalio.gui;

import android.util.Log;

import calsalio.core.ApplicationData;
import calsalio.core.Utils;
import calsalio.core_gui.UIAnimatedButtonH;
import calsalio.core_gui.UIButton;
import calsalio.core_gui.UIButtonTouch;
import calsalio.core_gui.UIScreen;
import calsalio.core_gui.UITextBox;
import calsalio.engine.CareerKart;
import calsalio.engine.Upgrade;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.Graphic2D;
import calsalio.graphic2d.TextureManager;

import com.mitevik.championshipracing2013.Application;
import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;
import com.mitevik.championshipracing2013.Platform;

import java.util.Vector;

public class CarSelectionScreen extends MainScreen {
	protected UIButtonTouch touch;
	/**
	 * Kart names shown with the image, indexed by currentMenuElement; the array length sets the
	 * wrap-around in onLeftAction and onRightAction, and entry i pairs with /carico/car(i+1).png.
	 */
	private String[] menuElements = { "Red Crow", "Htissero", "Gartel","Sharpeye", "Helaten", "Akor", "Wirotoni", "KavinR","Markmann", "Canetto" };
	private CGAndroidTexture carTexturebg, carTexture,locked;
	private UIScreen ref;
	/**
	 * Dot count passed to drawDots; it equals the ten menuElements, so every kart has exactly one
	 * dot and the white one marks the selection.
	 */
	public static int NUM_MENU_ELEMENTS =10;
	/**
	 * Shared by all instances; onUpdate halves it each frame while it is negative, e.g. -8, -4,
	 * -2, -1, easing it toward zero.
	 */
	public static float kartOffset = 0;
	
	/**
	 * Button IDs that actionSoftButton matches to the tap area and the two arrows.
	 */
	private final int 	TAP_BUTTON = 			102,
								LEFT_ARROW_ID = 		100,
								RIGHT_ARROW_ID = 		101;
	private int carID=0;
	/**
	 * Horizontal position of the scrolling unlock text; onUpdate moves it left and puts it back at
	 * the screen width once it passes scrollXMax, which holds minus the text width.
	 */
	int 	scrollX = 0,
								scrollXMax = 0;
	private int 	currentMenuElement = 0;
	/**
	 * True when Career reports the current kart available; onUpdate shows the locked image
	 * whenever it is false.
	 */
	protected boolean isLocked = true;
	protected CGAndroidTexture kartTexture;
	/**
	 * Pixels moved per unit of elapsed time by scrollX in onUpdate.
	 */
	private static int SCROLL_SPEED = 40;
	LeftMenuElementAnimator carTextAnimator = new LeftMenuElementAnimator();
	LeftMenuElementAnimator dotsTextAnimator = new LeftMenuElementAnimator();
	MenuAnimationElement menuAnimationElement = new MenuAnimationElement();
	int prevElement = -1;
	
	/**
	 * Unlock texts split into lines on '+' at screen width, built after each kart change or on
	 * first draw if still null.
	 */
	private Vector unlockKartInfo;
	private String unlockKartInfoUnsplit;
	private Vector unlockedKartInfo;
	private String unlockedKartInfoUnsplit;

	int offset = 0;
	
	/**
	 * Loads the locked image and the first kart before placing any button, because the tap
	 * rectangle is sized from carTexture.
	 */
	public CarSelectionScreen(UIScreen ref) {
		locked = 	TextureManager.CreateAndroidTexture("/carico/carLocked.png");
		
		drawTitle = true;
		this.ref = ref;
		carTexturebg = TextureManager.CreateAndroidTexture("/bikebg.png");
		currentMenuElement =0;
		updateCarTexture();
		// The ticker text starts at the right screen edge.
		scrollX = ApplicationData.screenWidth;
		
		int yy =  ApplicationData.screenHeight / 2
				- ObjectsCache.arrowLeft.GetHeight()/2 + ObjectsCache.arrowLeft.GetHeight() * 2;
		int xx = (ApplicationData.screenWidth )
				/ 10;
		int xx2 = ApplicationData.screenWidth/10
				+ carTexture.GetWidth()
				- ObjectsCache.arrowLeft.GetWidth()
				- ObjectsCache.arrowLeft.GetWidth() / 3;
		// right arrow button
		UIAnimatedButtonH r = new UIAnimatedButtonH(88*ApplicationData.screenWidth/100,
				ApplicationData.screenHeight / 2- ObjectsCache.arrowLeft.GetHeight(), ObjectsCache.arrowRight,
				ObjectsCache.arrowRight_a, RIGHT_ARROW_ID);
		// The arrow just built sits half an arrow height above the screen middle at 88% of the
		// width, e.g. x 422 on a 480-wide screen; the left arrow below uses 3%, e.g. x 14.
		r.setScreen(this);
	
		r.setAnimDir(1);
		addButton(r);
		// left arrow button
		UIAnimatedButtonH r2 = new UIAnimatedButtonH(3*ApplicationData.screenWidth/100,
				ApplicationData.screenHeight / 2- ObjectsCache.arrowLeft.GetHeight(), ObjectsCache.arrowLeft,
				ObjectsCache.arrowLeft_a, LEFT_ARROW_ID);
		r2.setScreen(this);
		r2.setAnimDir(-1);
		addButton(r2);
		// touch button for car selection and next
		int x = ApplicationData.screenWidth / 2 - carTexture.GetWidth()/2;
		int x2 = ApplicationData.screenWidth / 2 + carTexture.GetWidth()/2;
		int tmpy = ApplicationData.screenHeight / 2
				- ObjectsCache.menuWhiteDot.GetHeight() * 5 / 2
				- ObjectsCache.menuWhiteDot.GetHeight() / 4
				- ApplicationData.defaultFont.getFontHeight();

		int y = tmpy - carTexture.GetHeight()/2;
		int y2= tmpy + carTexture.GetHeight()/2;
		touch = new UIButtonTouch(x,y,x2,y2, TAP_BUTTON);
		touch.setScreen(this);
		addButton(touch);
		setSoftButtonImage(ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a, null, null);

	}

	/**
	 * Draws one dot per kart in a row centered horizontally at height yy, white for currStat and
	 * red for the rest; e.g. 10 dots spaced 18 px on a 480-wide screen start at x 240 - 90 = 150.
	 * Nothing is drawn when nElem is zero or negative.
	 */
	private void drawDots(int nElem, int currStat, int xx,int yy) {
		// Default spacing; exact widths 960, 320 or 400, 1024 and 1280 get their own spacing, and
		// any other width keeps 18.
		int xS = 18;
		if (ApplicationData.screenWidth ==960)
			xS = 22;
		if (ApplicationData.screenWidth  == 320 || ApplicationData.screenWidth  == 400)
			xS = 12;
		if (ApplicationData.screenWidth  == 1024)
			xS =28;
		if (ApplicationData.screenWidth  == 1280)
			xS =32;
		if (nElem > 0) {
			int x = ((ApplicationData.screenWidth / 2) - ((nElem * xS) / 2));

			for (int i = 0; i < nElem; i++) {
				Graphic2D.DrawImage(i == currStat ? ObjectsCache.menuWhiteDot
						: ObjectsCache.menuRedDot, x + xS * i, yy, 17);
			}
		}
	}

	/**
	 * Only refreshes isLocked from Career for the current kart; draw calls it last, so onUpdate
	 * sees current availability.
	 */
	private void drawInfoOnGarageRendering() {
		isLocked = Career.isKartAvailable[currentMenuElement];
	}
	/**
	 * Builds the unlock lines on first use and draws them centered a quarter caption height above
	 * y; any exception thrown while drawing is caught and ignored.
	 */
	private void drawKartUnlockInfo(int y) {
		if (unlockKartInfo == null) {
			updateKartUnlockInfo();
		}
		try {
			Utils.drawString(unlockKartInfo, ApplicationData.screenWidth >> 1, y-ObjectsCache.menuCaptionSmall[0].GetHeight()/4, 3, 0);
		} catch (Exception e) {
		}
	}
	/**
	 * Same as above for the unlocked text, drawn a full caption height above y and without
	 * catching exceptions.
	 */
	private void drawKartUnlockedInfo(int y) {
		if (unlockedKartInfo == null) {
			updateKartUnlockedInfo();
		}
		Utils.drawString(unlockedKartInfo, ApplicationData.screenWidth >> 1, y-ObjectsCache.menuCaptionSmall[0].GetHeight(), 3, 0);
	}
	
	/**
	 * Draws the grey bar, then the red bar clipped to the fraction val of its width, e.g. val 0.5
	 * on a 200 px bar shows 100 px of red. The clip is reset to the full screen afterwards so
	 * later drawing is not cut off.
	 */
	private void drawStat(int x, int y, float val, float maxval) {
		int w = ObjectsCache.tuningStatsGrey.GetWidth();
		int h = ObjectsCache.tuningStatsGrey.GetHeight();
		Graphic2D.DrawImage(ObjectsCache.tuningStatsGrey, x, y, 20);
		Graphic2D.SetClip(x, y, (int) (w * maxval), h);
		Graphic2D.SetClip(x, y, (int) (w * val), h);
		Graphic2D.DrawImage(ObjectsCache.tuningStatsRed, x, y, 20);

		Graphic2D.SetClip(0, 0, ApplicationData.screenWidth, ApplicationData.screenHeight);
	}

	/**
	 * Draws five bars spaced yPace apart, one bar height plus two thirds, e.g. 30 + 20 = 50 px,
	 * each with a translated label placed a tenth of the bar width to its left. Stat values come
	 * from Career.currentKart rather than from the browsed element.
	 */
	private void drawStatistics(int x, int y) {
		int yPace = ObjectsCache.tuningStatsGrey.GetHeight()+(ObjectsCache.tuningStatsGrey.GetHeight()*2/3);
		CareerKart c = Career.getKart(Career.currentKart);
		Upgrade u = Career.getNextUpgrade(Career.currentKart, currentMenuElement % 4);
		float up1 = u == null ? 0 : u.addValues[0];
		float up2 = u == null ? 0 : u.addValues[1];
		float up3 = u == null ? 0 : u.addValues[2];
		float up4 = u == null ? 0 : u.addValues[2];
		float up5 = u == null ? 0 : u.addValues[2];
		if (!Career.isKartAvailable(Career.currentKart)) {
			up1 = 0;
			up2 = 0;
			up3 = 0;
			up4 = 0;
			up5 = 0;
		}
		// For an available browsed kart the bars show currentKart's stats; otherwise each bar gets
		// zero red width.
		if (Career.isKartAvailable(currentMenuElement)==true) {
			drawStat(x, y, c.power, c.power+up1);
			drawStat(x, y+yPace, c.handling, c.handling+up2);
			drawStat(x, y+yPace*2, c.nitro, c.nitro+up3);
			drawStat(x, y+yPace*3, c.boostPower, c.boostPower+up4);
			drawStat(x, y+yPace*4, c.boostTime, c.boostTime+up5);
		} else {
			drawStat(x, y, 0, 0);
			drawStat(x, y+yPace, 0, 0);
			drawStat(x, y+yPace*2, 0, 0);
			drawStat(x, y+yPace*3, 0, 0);
			drawStat(x, y+yPace*4, 0, 0);
		}
	
		// Labels move down half a bar so each lines up with the middle of its bar.
		y+=ObjectsCache.tuningStatsGrey.GetHeight()/2;
		Utils.drawString(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_TUNING_POWER"),
				x-ObjectsCache.tuningStatsGrey.GetWidth()/10, y, 10, 0);
		Utils.drawString(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_TUNING_HANDLING"),
				x-ObjectsCache.tuningStatsGrey.GetWidth()/10, y+yPace, 10, 0);
		Utils.drawString(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_TUNING_NITRO"),
				x-ObjectsCache.tuningStatsGrey.GetWidth()/10, y+yPace*2, 10, 0);
		Utils.drawString(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_TUNING_BOOST_POWER"),
				x-ObjectsCache.tuningStatsGrey.GetWidth()/10, y+yPace*3, 10, 0);
		Utils.drawString(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_TUNING_BOOST_TIME"),
				x-ObjectsCache.tuningStatsGrey.GetWidth()/10, y+yPace*4, 10, 0);
	}

	/**
	 * Frees the previous kart image unless it is the shared locked image, which has to stay loaded
	 * for reuse. It then loads car(n+1).png for element n, e.g. car1.png for element 0, and
	 * refreshes isLocked.
	 */
	private void updateCarTexture() {
		if (carTexture != null && carTexture != locked) {
			TextureManager.DeleteAndroidTexture(carTexture);
		}
		carTexture = TextureManager
				.CreateAndroidTexture("/carico/car"
						+ (currentMenuElement + 1) + ".png");
		isLocked = Career.isKartAvailable[currentMenuElement];
	}
	/**
	 * Only elements 1 to 3 map to a text key, and element 0 leaves the previous text and
	 * scrollXMax untouched. scrollXMax becomes minus the full text width, so the ticker scrolls
	 * entirely off the screen before it wraps.
	 */
	private void updateKartUnlockInfo() {
		String infoKey = null;
		if (currentMenuElement > 0) {
			switch (currentMenuElement) {
				case 1:
					infoKey = "ID_UNLOCK_KART_1";
					break;
				case 2:
					infoKey = "ID_UNLOCK_KART_2";
					break;
				case 3:
					infoKey = "ID_UNLOCK_KART_3";
					break;
			}
			unlockKartInfoUnsplit = ApplicationData.lp.getTranslatedString(Options.languageID, infoKey);
			unlockKartInfo = Utils.splitText(unlockKartInfoUnsplit, "+", ApplicationData.screenWidth, 0);
			scrollXMax = -Utils.stringWidth(unlockKartInfoUnsplit, 0);
		}
	}
	/**
	 * Picks the unlocked text for elements 0 to 3 and splits it on '+' at screen width. It also
	 * overwrites scrollXMax, and because the kart-change handlers call it after
	 * updateKartUnlockInfo, this text's width is the one that sets the ticker wrap.
	 */
	private void updateKartUnlockedInfo() {
		String infoKey = null;

		switch (currentMenuElement) {
			case 0:
				infoKey = "ID_UNLOCKED_KART_0";
				break;
			case 1:
				infoKey = "ID_UNLOCKED_KART_1";
				break;
			case 2:
				infoKey = "ID_UNLOCKED_KART_2";
				break;
			case 3:
				infoKey = "ID_UNLOCKED_KART_3";
				break;
		}
		unlockedKartInfoUnsplit = ApplicationData.lp.getTranslatedString(Options.languageID, infoKey);
		unlockedKartInfo = Utils.splitText(unlockedKartInfoUnsplit, "+", ApplicationData.screenWidth, 0);
		scrollXMax = -Utils.stringWidth(unlockedKartInfoUnsplit, 0);
	}
	
	/**
	 * MainScreen gets the event first. Otherwise only presses act: all buttons are unselected, the
	 * arrows step through karts and the tap area confirms. Releases and unknown IDs return false
	 * unless the superclass handled them.
	 */
	public boolean actionSoftButton(int btn, boolean release) {
		boolean ret = true;

		if (!super.actionSoftButton(btn, release)) {
			if (!release) {
				unselectAllButtons();
				if (btn == LEFT_ARROW_ID) {
					onLeftAction();
				} else if (btn == RIGHT_ARROW_ID) {
					onRightAction();
				} else if (btn == TAP_BUTTON) {
					Log.i("", "TAP BUTTON");
					// A tap confirms like the right soft button; a false result for a locked kart
					// is not passed on, so the press still reports handled.
					rightSoftButton();
				} else {
					ret = false;
				}
			} else {
				ret = false;
			}
		}
		return ret;
	}

	public void autoSize() {
	}

	/**
	 * Called from every onUpdate; resetting gestureType to -1 consumes the gesture, so one swipe
	 * moves one kart, and any other value is simply cleared.
	 */
	public void checkGesture() {
		// gesture type 0 moves to the next car, 1 to the previous one
		switch (Application.gestureType) {
		case 0:
			onRightAction();
			break;
		case 1:
			onLeftAction();
			break;
		}
		Application.gestureType = -1;
	}

	/**
	 * Title and text are both translation keys. The text is split on '+', and the box, as wide as
	 * the screen minus the default margin on each side, becomes the current screen with an OK soft
	 * button.
	 */
	public void displayShortPopupWindow(String title, String text) {
		UITextBox uB = new MainTextBox(Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_Y,
				ApplicationData.screenWidth - (Platform.DEFAULT_TEXTBOX_X * 2), Platform.DEFAULT_TEXTBOX_H, true, this);

		String s = ApplicationData.lp.getTranslatedString(Options.languageID, text);
		uB.setCaption(ApplicationData.lp.getTranslatedString(Options.languageID, title));
		uB.setSoftButtonImage(ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a, null, null);

		uB.autoSize();
		uB.setText(s, "+");
		
		UIScreen.SetCurrentScreen(uB);
	}

	/**
	 * Draws the stats first, then the grey strip across the screen middle, then the kart block on
	 * top. Widths 1280, 1024, 400 and 960 shift the stat position, while 1280, 480 and 960 have
	 * their own kart layouts and every other width uses the default. carTexture may already be the
	 * locked image swapped in by onUpdate.
	 */
	public void draw() {		
		int x = ApplicationData.screenWidth/18 + carTexture.GetWidth()/2;
		int x2 = ApplicationData.screenWidth/2;
		int y = ApplicationData.screenHeight-Platform.MENU_FOOTER_HEIGHT
				-ObjectsCache.menuCaptionSmall[0].GetHeight() - ApplicationData.defaultFont.getFontHeight()*2;
		int y2 = x2 + ApplicationData.screenWidth/4;
						
		int stat_y = ((ApplicationData.screenHeight >> 1) + (carTexturebg.GetHeight() / 4) + (ObjectsCache.menuWhiteDot
				.GetHeight() *3/4));
		int stat_x = (ApplicationData.screenWidth >> 1)+ ObjectsCache.tuningStatsGrey.GetWidth() / 4;		
		
		if (ApplicationData.screenWidth == 1280) {
			stat_y =((ApplicationData.screenHeight >> 1)+ (carTexturebg.GetHeight() / 4));
			stat_x =((ApplicationData.screenWidth >> 1)+ ObjectsCache.tuningStatsGrey.GetWidth() / 4);
			
			drawStatistics(stat_x, stat_y);
		}
	
		else if (ApplicationData.screenWidth == 1024) {
		 stat_y =((ApplicationData.screenHeight >> 1)
					+ (carTexturebg.GetHeight() / 4) + ObjectsCache.menuWhiteDot
					.GetHeight() *1/2);
		stat_x =((ApplicationData.screenWidth >> 1)+ ObjectsCache.tuningStatsGrey.GetWidth() / 4);
			
		drawStatistics(stat_x, stat_y);
		}
		else if (ApplicationData.screenWidth == 400) {
		stat_y =((ApplicationData.screenHeight >> 1)
					+ (carTexturebg.GetHeight() / 4) + ApplicationData.defaultFont.getFontHeight()/2
					- ObjectsCache.menuWhiteDot.GetHeight()/3 - 2);
			stat_x =((ApplicationData.screenWidth >> 1)+ ObjectsCache.tuningStatsGrey.GetWidth() / 4);
				
			drawStatistics(stat_x, stat_y);
			}
		else if (ApplicationData.screenWidth == 960) {
		stat_y =((ApplicationData.screenHeight >> 1)+ (carTexturebg.GetHeight() / 4) + (ObjectsCache.menuWhiteDot.GetHeight() *1/2) -35);
			stat_x =((ApplicationData.screenWidth >> 1)+ ObjectsCache.tuningStatsGrey.GetWidth() / 4);
				
			drawStatistics(stat_x, stat_y);
			}

		else {	drawStatistics(stat_x, stat_y);
		}
		int yy = y - ObjectsCache.menuCaptionSmall[0].GetHeight()/3
				- ObjectsCache.tuningStatsIcon.GetHeight();
		int mH = (ApplicationData.screenHeight >> 1) - ObjectsCache.greyBar[0].GetHeight()/2;
		
		// Tiles the two-part grey bar from x 0 until the screen width is covered, e.g. 100 px
		// tiles on a 480-wide screen at x 0, 100, 200, 300 and 400, so the last tile may extend
		// past the right edge.
		for (int i = 0; i < ApplicationData.screenWidth; i += ObjectsCache.greyBar[0].GetWidth()) {
			Graphic2D.DrawImage(ObjectsCache.greyBar[0], i, mH, 20);
			Graphic2D.DrawImage(ObjectsCache.greyBar[1], i, mH, 36);
		}
		
		if (ApplicationData.screenWidth == 400) {
			
		}
		
		if (ApplicationData.screenWidth == 1280) {
			Graphic2D.DrawImage(carTexturebg, ApplicationData.screenWidth / 2,
					ApplicationData.screenHeight / 2 - ObjectsCache.menuWhiteDot
							.GetHeight() * 5 / 2
							- ApplicationData.defaultFont.getFontHeight(), 3);
			
			Graphic2D.DrawImage(carTexture, ApplicationData.screenWidth / 2-4,
					ApplicationData.screenHeight / 2 - ObjectsCache.menuWhiteDot
							.GetHeight() * 5 / 2
							- ObjectsCache.menuWhiteDot.GetHeight()/4
							- ApplicationData.defaultFont.getFontHeight(), 3);
			
			Utils.drawString(ApplicationData.defaultFont.encodeDynamicString(menuElements[currentMenuElement
			         					% menuElements.length]), ApplicationData.screenWidth / 2,ApplicationData.screenHeight / 2 -carTexturebg
			         							.GetHeight() * 3 / 4- ApplicationData.defaultFont.getFontHeight() /2, 17 ,0);
			
			drawDots(NUM_MENU_ELEMENTS, currentMenuElement,ApplicationData.screenWidth / 2 +carTexture.GetWidth()/2
					- ObjectsCache.menuWhiteDot.GetHeight()* 5,ApplicationData.screenHeight / 2 +carTexture.GetHeight()/2
					- ObjectsCache.menuWhiteDot.GetHeight()* 5);
			
		} else if (ApplicationData.screenWidth == 480) {
			Graphic2D.DrawImage(carTexturebg, ApplicationData.screenWidth / 2,
					ApplicationData.screenHeight / 2 - ObjectsCache.menuWhiteDot
							.GetHeight() * 5 / 2
							- ApplicationData.defaultFont.getFontHeight(), 3);
			
			Graphic2D.DrawImage(carTexture, ApplicationData.screenWidth / 2-2,
					ApplicationData.screenHeight / 2 - ObjectsCache.menuWhiteDot
							.GetHeight() * 5 / 2
							- ObjectsCache.menuWhiteDot.GetHeight()/4
							- ApplicationData.defaultFont.getFontHeight(), 3);
			
			Utils.drawString(ApplicationData.defaultFont.encodeDynamicString(menuElements[currentMenuElement
			         					% menuElements.length]), ApplicationData.screenWidth / 2,ApplicationData.screenHeight / 2 -carTexturebg
			         							.GetHeight() * 3 / 4, 17 ,0);
			drawDots(NUM_MENU_ELEMENTS, currentMenuElement,ApplicationData.screenWidth / 2 +carTexture.GetWidth()/2
					- ObjectsCache.menuWhiteDot.GetHeight()* 5,ApplicationData.screenHeight / 2 +carTexture.GetHeight()/2
				+ ObjectsCache.menuWhiteDot.GetHeight()*4/5 - ObjectsCache.menuWhiteDot.GetHeight() * 3
					- ApplicationData.defaultFont.getFontHeight());
			
		} else if (ApplicationData.screenWidth == 960) {		
				
				// On 960-wide screens both textures are stretched into rectangles centered on
				// bgX,bgY and carX,carY, with half extents of 40% of the width and 35% of the
				// height. For example, a 500x200 background fills 400x140 px.
				int bgScaledWidth = carTexturebg.GetWidth()*40/100;
				int bgScaledHeight = carTexturebg.GetHeight()*35/100;
				int bgX = ApplicationData.screenWidth / 2;
				int bgY = ApplicationData.screenHeight / 2 - ObjectsCache.menuWhiteDot.GetHeight() * 5 / 2 +  ObjectsCache.menuTitle.GetHeight() *1/2
								- 60;
				Graphic2D.DrawImage(carTexturebg, bgX-bgScaledWidth,bgY-bgScaledHeight,bgX+bgScaledWidth,bgY+bgScaledHeight);
				
				int carScaledWidth = carTexture.GetWidth()*40/100;
				int carScaledHeight = carTexture.GetHeight()*35/100;
				int carX = ApplicationData.screenWidth / 2 - ObjectsCache.menuWhiteDot.GetHeight()/3;
				int carY = ApplicationData.screenHeight / 2 - ObjectsCache.menuWhiteDot.GetHeight() * 5 / 2 +  ObjectsCache.menuTitle.GetHeight() *1/2
								- ObjectsCache.menuWhiteDot.GetHeight()/3 - 60;
				Graphic2D.DrawImage(carTexture, carX-carScaledWidth,carY-carScaledHeight,carX+carScaledWidth,carY+carScaledHeight);
				
				Utils.drawString(ApplicationData.defaultFont.encodeDynamicString(menuElements[currentMenuElement
				         					% menuElements.length]), ApplicationData.screenWidth / 2 ,
				         							ObjectsCache.menuTitle.GetHeight() + 3, 
				         							17, 0);
			
				drawDots(NUM_MENU_ELEMENTS, currentMenuElement,
						ApplicationData.screenWidth / 2 +carTexture.GetWidth()/2
						- ObjectsCache.menuWhiteDot.GetHeight()* 5,
						ApplicationData.screenHeight / 2 +carTexture.GetHeight()/2
					+ ObjectsCache.menuWhiteDot.GetHeight()*4/5 - ObjectsCache.menuWhiteDot.GetHeight() * 5/2
					+  ObjectsCache.menuTitle.GetHeight() *1/2 - 110);
				
			} else {
			Graphic2D.DrawImage(carTexturebg, ApplicationData.screenWidth / 2,
					ApplicationData.screenHeight / 2 - ObjectsCache.menuWhiteDot
							.GetHeight() * 5 / 2
							- ApplicationData.defaultFont.getFontHeight(), 3);
			
			Graphic2D.DrawImage(carTexture, ApplicationData.screenWidth / 2-2,
					ApplicationData.screenHeight / 2 - ObjectsCache.menuWhiteDot
							.GetHeight() * 5 / 2
							- ObjectsCache.menuWhiteDot.GetHeight()/4
							- ApplicationData.defaultFont.getFontHeight(), 3);
			
			Utils.drawString(ApplicationData.defaultFont.encodeDynamicString(menuElements[currentMenuElement
			         					% menuElements.length]), ApplicationData.screenWidth / 2,ApplicationData.screenHeight / 2 -carTexturebg
			         							.GetHeight() * 3 / 4- ApplicationData.defaultFont.getFontHeight() *4/5, 17 ,0);
			
			drawDots(NUM_MENU_ELEMENTS, currentMenuElement,ApplicationData.screenWidth / 2 +carTexture.GetWidth()/2
					- ObjectsCache.menuWhiteDot.GetHeight()* 5,ApplicationData.screenHeight / 2 +carTexture.GetHeight()/2
				+ ObjectsCache.menuWhiteDot.GetHeight()*4/5 - ObjectsCache.menuWhiteDot.GetHeight() * 3
					- ApplicationData.defaultFont.getFontHeight());
		}
		// Runs last so that isLocked reflects the current kart before the next onUpdate.
		drawInfoOnGarageRendering();
	}

	/**
	 * Back: returning to a CareerScreen that opened this screen reuses that instance. Otherwise
	 * game modes 1 and 2 open a new SelectDifficultyLevel, and any other mode stays on this
	 * screen, though true is still returned.
	 */
	public boolean leftSoftButton() {
		if (ref instanceof CareerScreen) {
			BackGroundDrawer.getInstance().setNextLevel(4);
			UIScreen.SetCurrentScreen(ref);
		} else {
		
			BackGroundDrawer.getInstance().setNextLevel(2);
			if(SelectGameMode.selectedGameMode == 2)
				UIScreen.SetCurrentScreen(new SelectDifficultyLevel());
			else if(SelectGameMode.selectedGameMode == 1)
				UIScreen.SetCurrentScreen(new SelectDifficultyLevel());
		}

		return true;
	}

	/**
	 * Fire acts as back here, not as confirm.
	 */
	public boolean onFireAction() {
		return leftSoftButton();
	}

	/**
	 * Steps to the previous kart, wrapping from 0 to the last element, 9. Only an available kart
	 * becomes Career.currentKart, so browsing locked karts keeps the last available one selected.
	 * Both unlock texts are rebuilt so the ticker follows the new kart.
	 */
	public boolean onLeftAction() {
		carID--;
		currentMenuElement--;

		if (currentMenuElement < 0) {
			currentMenuElement = menuElements.length - 1;
			carID = menuElements.length - 1;
		}
		updateCarTexture();
		if (Career.isKartAvailable(currentMenuElement))
			Career.currentKart = currentMenuElement;
		
		if (Career.isKartAvailable(currentMenuElement))
			setSoftButtonImage(ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a, null, null);
		
		updateKartUnlockInfo();
		updateKartUnlockedInfo();
		return true;
	}

	/**
	 * Mirror of onLeftAction, wrapping from the last kart back to 0.
	 */
	public boolean onRightAction() {
		carID++;
		currentMenuElement++;

		if (currentMenuElement >= menuElements.length) {
			currentMenuElement = 0;
		}
		updateCarTexture();
		if (Career.isKartAvailable(currentMenuElement))
			Career.currentKart = currentMenuElement;
	
		if (Career.isKartAvailable(currentMenuElement))
			setSoftButtonImage(ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a, null, null);

		updateKartUnlockInfo();
		updateKartUnlockedInfo();
		return true;
	}
  
	public void setCarName(int carID){
		if (carID % (menuElements.length) < 0) {
		}
	}
	
	/**
	 * Per-frame step: consumes a pending gesture, adds the elapsed time to lifeTime, eases
	 * kartOffset, scrolls the ticker and bumps the frame counter offset. The last step shows the
	 * locked image whenever isLocked is false; a later kart change loads the real image without
	 * deleting the locked one.
	 */
	public void onUpdate(float timeElapsed) {
		setCarName(carID);
		checkGesture();
		lifeTime += timeElapsed;
		if (kartOffset < 0) {
			kartOffset = kartOffset / 2;
		}
		// E.g. with timeElapsed 0.5 the text moves 20 px; starting at 480 with a 300 px text, it
		// resets to 480 once it falls below -300.
		scrollX -= (int) (SCROLL_SPEED * timeElapsed);
		if (scrollX < scrollXMax) {
			scrollX = ApplicationData.screenWidth;
		}
		offset++;
		try {
			carTexture = isLocked ? carTexture : locked;
		} catch (Exception e) {
		}
	}

	public void restore() {
	}

	/**
	 * Confirms only an available kart and makes it currentKart. Mode 1 then opens a new
	 * CareerScreen and any other mode opens SelectTrack(0); a locked kart returns false and
	 * nothing changes.
	 */
	public boolean rightSoftButton() {
		boolean ret = true;
		if (Career.isKartAvailable(currentMenuElement)) {
			BackGroundDrawer.getInstance().setNextLevel(4);
			if (Career.isKartAvailable(currentMenuElement)) 	
				Career.currentKart = currentMenuElement;
			if(SelectGameMode.selectedGameMode == 1)
				UIScreen.SetCurrentScreen(new CareerScreen());
			else				
				UIScreen.SetCurrentScreen(new SelectTrack(0));
		} else {
			ret = false;
		}
		return ret;
	}

	/**
	 * Highlights the left arrow by its ID and returns false only if no such button is registered.
	 */
	public boolean selectLeftAction() {
		boolean ret = true;
		UIButton btn = findByID(LEFT_ARROW_ID);
		if (btn != null)
			btn.setSelect(true);
		else
			ret = false;
		return ret;
	}

	/**
	 * Same as selectLeftAction for the right arrow.
	 */
	public boolean selectRightAction() {
		boolean ret = true;
		UIButton btn = findByID(RIGHT_ARROW_ID);
		if (btn != null)
			btn.setSelect(true);
		else
			ret = false;
		return ret;
	}
}
