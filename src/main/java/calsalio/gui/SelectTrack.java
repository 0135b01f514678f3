/*
 * Presents the race-track chooser: the current track's picture on a backdrop, random weather and
 * temperature icons, a row of position dots, lap-count buttons and a tyre button. Arrows, swipes
 * and button IDs routed through actionSoftButton move selectedTrack around
 * Career.countryImageNames with wrap-around, and each move deletes the old track texture before
 * loading the new one. Tapping the picture opens the loading screen only for an available track,
 * and the back soft button returns to car selection. The static selectedTrack, selectedLaps and
 * isRain carry the choice beyond this screen, and draw and checkSelectedLaps read them every
 * frame.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core.Utils;
import calsalio.core_gui.UIAnimatedButtonH;
import calsalio.core_gui.UIButton;
import calsalio.core_gui.UIButtonTouch;
import calsalio.core_gui.UIScreen;
import calsalio.engine.Engine;
import calsalio.engine.HUD;
import calsalio.engine.UserData;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.Graphic2D;
import calsalio.graphic2d.TextureManager;

import com.mitevik.championshipracing2013.Application;
import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;
import com.mitevik.championshipracing2013.Platform;

import java.util.Random;
import java.util.Vector;

public class SelectTrack extends MainScreen {
	/**
	 * Static, so the index outlives this screen and other classes can read it; it must stay a
	 * valid index into Career.countryImageNames and the per-track arrays.
	 */
	public static int selectedTrack = 0;
	/**
	 * Holds 3, 6 or 9, set by the lap buttons in actionSoftButton; checkSelectedLaps maps each
	 * value back to one highlighted button.
	 */
	public static int selectedLaps = 3;
	/**
	 * Rerolled by randomizeWheather together with weatherIndex, so the two always agree.
	 */
	public static boolean isRain = false;
	private UIButton lap1button;
	private UIButton lap3button;
	private UIButton lap5button;
	private final int LEFT_ARROW_ID = 100;
	private final int RIGHT_ARROW_ID = 101;
	private final int TAP_BUTTON_ID = 102;
	private final int TYRES_BUTTON_ID = 103;
	private final int BUTTON_TYRE_SELECTION_ID = 104;

	/**
	 * Refilled by onLeftAction and onRightAction with the new track name, split on "+" and wrapped
	 * to the screen width minus 4.
	 */
	private Vector textLines = new Vector();

	/**
	 * Owned by this screen: each replacement deletes the previous texture through TextureManager
	 * before creating the next.
	 */
	protected CGAndroidTexture trackImage = null;
	private CGAndroidTexture trackBackground = null;
	private CGAndroidTexture icoBg = TextureManager.CreateAndroidTexture(
			"/button_labels/ico_bg.png", true);
	private CGAndroidTexture ico = null;

	/**
	 * Track lengths in metres, shown with an "m" suffix by drawStats; the 15 entries mean
	 * selectedTrack must be below 15 when that method runs.
	 */
	private long[] tracksLength = new long[] {
			1200,
			1400,
			1350, 1010, 1800, 1220, 1200, 1250, 1110, 1530, 1320, 1490, 1550,
			1010,
			1800
	};

	private final int BUTTON_GARAGE_ID = 100;
	/**
	 * Centre x of the tyre button icon, 35% of screen width, e.g. 336 on a 960-wide screen.
	 */
	protected int bvutX = ApplicationData.screenWidth * 35 / 100;
	/**
	 * Index into ObjectsCache.weatherIcons: 1 when raining, 2 otherwise.
	 */
	private int weatherIndex = 1;
	/**
	 * Random index into ObjectsCache.tempIcons, drawn as the temperature icon.
	 */
	private int rndTmp = 0;
	private final int LAP1_BUT_ID = 501;
	private final int LAP3_BUT_ID = 502;
	private final int LAP5_BUT_ID = 503;

	/**
	 * Centre y of the tyre button icon; the constructor adjusts it for 960- and 400-wide screens
	 * before the touch area is built from it.
	 */
	protected int bvttY = ApplicationData.screenHeight / 2
			+ icoBg.GetWidth() * 2 + ObjectsCache.menuWhiteDot.GetHeight() / 2;

	private CGAndroidTexture locked;

	/**
	 * Loads the textures, sets up every button and rolls the first weather; the touch rectangles
	 * are fixed here, so a later change of screen size is not reflected in them.
	 */
	public SelectTrack(int selectedTrack) {
		if (ApplicationData.screenWidth == 960
				|| ApplicationData.screenWidth == 400) {
			bvttY += icoBg.GetHeight() / 2;
		}
		System.gc();
		locked = TextureManager.CreateAndroidTexture("/blocked.png");
		trackBackground = TextureManager.CreateAndroidTexture("/track_bg.png");
		ico = TextureManager.CreateAndroidTexture("/button_labels/ico_bg.png");
		Engine.RandomWeather();
		drawTitle = true;
		SelectTrack.selectedTrack = selectedTrack;
		setSoftButtonImage(ObjectsCache.menuSbBACK,
				ObjectsCache.menuSbBACK_a, null, null);
		setDrawTitle(false);
		// trackImage is still null at this point in a new object, so this call only guards against
		// reuse.
		if (trackImage != null) {
			TextureManager.DeleteAndroidTexture(trackImage);
		}
		trackImage = TextureManager
				.CreateAndroidTexture(Career.countryImageNames[selectedTrack]);

		int arrowY = ApplicationData.screenHeight / 2
				- ObjectsCache.arrowLeft.GetHeight() / 2
				+ ObjectsCache.arrowLeft.GetHeight() * 2;
		int imageLeftX = ApplicationData.screenWidth / 4
				- trackImage.GetWidth() / 2;
		int imageRightX = ApplicationData.screenWidth / 4
				+ trackImage.GetWidth() / 2
				- ObjectsCache.arrowLeft.GetWidth();
		int tapLeft = ApplicationData.screenWidth / 2
				- trackImage.GetWidth() / 2;
		int tapRight = ApplicationData.screenWidth / 2
				+ trackImage.GetWidth() / 2;
		int trackY = ApplicationData.screenHeight / 2
				- Platform.BASE_BACKGROUND_HEIGHT / 2
				+ ObjectsCache.topMenuBar.GetHeight()
				+ ObjectsCache.greyBar[0].GetHeight() / 2
				- trackImage.GetHeight() / 2
				+ trackBackground.GetHeight() / 2;
		// The tap rectangle is centred on the track picture; the 400-wide branch below re-centres
		// it on the same y that draw uses for the picture on other screens.
		int tapTop = trackY - trackImage.GetWidth() / 2;
		int tapBottom = trackY + trackImage.GetHeight() / 2;
		if (ApplicationData.screenWidth == 400) {
			tapLeft = ApplicationData.screenWidth / 2
					- trackImage.GetWidth() / 2;
			tapRight = ApplicationData.screenWidth / 2
					+ trackImage.GetWidth() / 2;
			int centerY = ApplicationData.screenHeight / 2
					- ObjectsCache.arrowRight.GetHeight()
					+ ObjectsCache.menuTitle.GetHeight() / 2
					+ ObjectsCache.menuWhiteDot.GetHeight();
			tapTop = centerY - trackImage.GetWidth() / 2;
			tapBottom = centerY + trackImage.GetHeight() / 2;
		}

		// tapping the track image starts the race
		UIButtonTouch touch = new UIButtonTouch(tapLeft, tapTop, tapRight,
				tapBottom, TAP_BUTTON_ID);
		touch.setScreen(this);
		this.addButton(touch);

		// Right arrow at 88% of the width and the left arrow at 3%, both just above the vertical
		// centre; the anim direction signs point each arrow outward.
		UIAnimatedButtonH btn = new UIAnimatedButtonH(
				ApplicationData.screenWidth * 88 / 100,
				ApplicationData.screenHeight / 2
						- ObjectsCache.arrowLeft.GetHeight(),
				ObjectsCache.arrowRight, ObjectsCache.arrowRight_a,
				RIGHT_ARROW_ID);
		btn.setScreen(this);
		btn.setAnimDir(1.0f);
		this.addButton(btn);

		btn = new UIAnimatedButtonH(ApplicationData.screenWidth * 3 / 100,
				ApplicationData.screenHeight / 2
						- ObjectsCache.arrowLeft.GetHeight(),
				ObjectsCache.arrowLeft, ObjectsCache.arrowLeft_a,
				LEFT_ARROW_ID);
		btn.setScreen(this);
		btn.setAnimDir(-1.0f);
		this.addButton(btn);

		// These draws happen once, at construction; draw repaints the same icon and label at bvutX
		// and bvttY every frame.
		Graphic2D.DrawImage(icoBg, ApplicationData.screenWidth * 35 / 100,
				ApplicationData.screenHeight / 2 + icoBg.GetWidth() * 2
						+ ObjectsCache.menuWhiteDot.GetHeight() / 2, 3);
		Graphic2D.DrawImage(ObjectsCache.labelForButton[1],
				ApplicationData.screenWidth * 35 / 100,
				ApplicationData.screenHeight / 2 + icoBg.GetWidth() * 2, 3);
		if (ApplicationData.screenWidth == 960) {
			bvttY -= icoBg.GetHeight();
		}

		// The tyre touch area is the icBg-sized box centred on (bvutX, bvttY), so it follows the
		// bvttY adjustments made above.
		int tyreLeft = bvutX - icoBg.GetWidth() / 2;
		int tyreRight = bvutX + icoBg.GetWidth() / 2;
		int tyreTop = bvttY - icoBg.GetHeight() / 2;
		int tyreBottom = bvttY + icoBg.GetHeight() / 2;
		UIButton tyreButton = new UIButtonTouch(tyreLeft, tyreTop, tyreRight,
				tyreBottom, TYRES_BUTTON_ID);
		tyreButton.setScreen(this);
		this.addButton(tyreButton);
		// Must run after the other buttons are added; it creates the lap buttons that
		// checkSelectedLaps dereferences on every draw.
		initializeTouchButtons();

		// Tracks 0, 1 and 2 are made available every time this screen is built, whatever the saved
		// career state.
		Career.isTrackAvailable[0] = true;
		Career.unlockTrack(1);
		Career.unlockTrack(2);
		randomizeWheather();
	}

	/**
	 * Deletes and reloads the texture for the current index and rerolls the local weather; the
	 * arrow handlers call it before the index moves, and the following onLeftAction or
	 * onRightAction loads the texture for the new index.
	 */
	private final void changeTrackImage() {
		if (trackImage != null) {
			TextureManager.DeleteAndroidTexture(trackImage);
		}

		trackImage = null;
		System.gc();
		trackImage = TextureManager
				.CreateAndroidTexture(Career.countryImageNames[selectedTrack]);
		randomizeWheather();
	}

	/**
	 * Highlights exactly one lap button for 3, 6 or 9 laps; any other value leaves every button's
	 * highlight as it was.
	 */
	private void checkSelectedLaps() {
		if (selectedLaps == 3) {
			lap1button.setSelect(true);
			lap3button.setSelect(false);
			lap5button.setSelect(false);
		} else if (selectedLaps == 6) {
			lap1button.setSelect(false);
			lap3button.setSelect(true);
			lap5button.setSelect(false);
		} else if (selectedLaps == 9) {
			lap1button.setSelect(false);
			lap3button.setSelect(false);
			lap5button.setSelect(true);
		}
	}

	/**
	 * Draws dotNum dots in a row centred on the screen, white at index startDot and red elsewhere.
	 * Spacing equals the radius chosen from the screen width, with a default of 18. Example: 19
	 * dots at width 480 use spacing 14, so the row is 266 wide and startX = 240 - 133 + dot
	 * height.
	 */
	private void drawDots(int dotNum, int startDot, int posX, int posY) {
		int radius = 18;
		if (ApplicationData.screenWidth == 960) {
			radius = 22;
		}

		if (ApplicationData.screenWidth == 320
				|| ApplicationData.screenWidth == 400) {
			radius = 8;
		}

		if (ApplicationData.screenWidth == 1024) {
			radius = 28;
		}

		if (ApplicationData.screenWidth == 1280) {
			radius = 32;
		}

		if (ApplicationData.screenWidth == 480) {
			radius = 14;
		}

		// Returns only after the radius is chosen, so zero or negative counts draw nothing.
		if (dotNum <= 0) {
			return;
		}

		int distance = radius;
		int startX = ApplicationData.screenWidth / 2 - (dotNum * distance) / 2
				+ ObjectsCache.menuWhiteDot.GetHeight();
		CGAndroidTexture img;

		for (int i = 0; i < dotNum; i++) {
			if (i == startDot) {
				img = ObjectsCache.menuWhiteDot;
			} else {
				img = ObjectsCache.menuRedDot;
			}

			Graphic2D.DrawImage(img, startX + i * distance, posY, 17);
		}

	}

	private void drawStats(int posY) {
		// Each stats row is one font height plus two spacings tall; labels sit at 50% of the width
		// and values at 70%.
		int lineHeight = ApplicationData.defaultFont.getFontSpacing() * 2
				+ ApplicationData.defaultFont.getFontHeight();
		int y = posY + lineHeight;
		Utils.drawString(ApplicationData.lp.getTranslatedString(
				Options.languageID, "ID_TRACK_LENGTH"),
				ApplicationData.screenWidth * 50 / 100, y, 20, 0);
		y += lineHeight;
		Utils.drawString(ApplicationData.defaultFont
				.encodeDynamicString(tracksLength[selectedTrack] + "m"),
				ApplicationData.screenWidth * 70 / 100, y, 20, 0);
		y += lineHeight;
		Utils.drawString(ApplicationData.lp.getTranslatedString(
				Options.languageID, "ID_RS_BEST_LAP_TIME"),
				ApplicationData.screenWidth * 50 / 100, y, 20, 0);
		// Long.MAX_VALUE marks a track with no recorded lap, shown as "--:--:--" instead of a
		// formatted time.
		Utils.drawString(
				Career.trackBestTimes[selectedTrack] == Long.MAX_VALUE
						? ApplicationData.defaultFont
								.encodeDynamicString("--:--:--")
						: ApplicationData.defaultFont.encodeDynamicString(""
								+ HUD.formatTimeAsc(Career.trackBestTimes[selectedTrack])),
				ApplicationData.screenWidth * 70 / 100, y + lineHeight, 20, 0);
	}

	private void drawTrackInfo() {
		// Track text is looked up by the key "TID_TRACK_" plus the zero-based index, then split on
		// "+" into lines no wider than half the screen minus half the back button.
		Vector lines = Utils.splitText(ApplicationData.lp.getTranslatedString(
				Options.languageID,
				"TID_TRACK_" + Integer.toString(selectedTrack)), "+",
				ApplicationData.screenWidth / 2
						- ObjectsCache.menuSbBACK.GetWidth() / 2);
		for (int i = 0; i < lines.size(); i++) {
			Utils.drawString(lines, ApplicationData.screenWidth / 2,
					ApplicationData.screenHeight / 2, 20, 1);
		}
	}

	/**
	 * A fresh Random on each call; nextInt(3) == 0 gives rain about one time in three. nextInt on
	 * tempIcons.length throws if that array is empty.
	 */
	private final void randomizeWheather() {
		Random random = new Random();
		// one chance in three of rain
		if (random.nextInt(3) == 0) {
			isRain = true;
			weatherIndex = 1;
		} else {
			isRain = false;
			weatherIndex = 2;
		}
		rndTmp = random.nextInt(ObjectsCache.tempIcons.length);
	}

	/**
	 * Only drops the reference, without deleting the texture, before this screen is left for car
	 * selection.
	 */
	protected void Clean() {
		trackImage = null;
	}

	@Override
	public boolean actionSoftButton(int actionID, boolean isLongPress) {
		boolean ret = true;
		if (!super.actionSoftButton(actionID, isLongPress)) {
			if (!isLongPress) {
				// Clears every highlight first, so only the button acted on can end up selected.
				unselectAllButtons();
				if (actionID == LEFT_ARROW_ID) {
					changeTrackImage();
					onLeftAction();
				} else if (actionID == RIGHT_ARROW_ID) {
					changeTrackImage();
					onRightAction();
				} else if (actionID == TAP_BUTTON_ID) {
					rightSoftButton();
				} else if (actionID == TYRES_BUTTON_ID) {
					// The tyre screen is created fresh on each tap; this screen is not passed to
					// it.
					UIScreen.SetCurrentScreen(new TyreSelectionScreen());
				} else {
					ret = false;
				}
			} else {
				ret = false;
			}
		} else {
			if (actionID == LAP1_BUT_ID) {
				selectedLaps = 3;
				UserData.numLaps = 3;
			} else if (actionID == LAP3_BUT_ID) {
				selectedLaps = 6;
				UserData.numLaps = 3;
			} else if (actionID == LAP5_BUT_ID) {
				selectedLaps = 9;
				UserData.numLaps = 3;
			}
		}
		return ret;
	}

	@Override
	public void autoSize() {
	}

	/**
	 * Gesture 0 moves to the next track and 1 to the previous one. Unlike the arrow buttons, this
	 * path does not reroll the local weather icons.
	 */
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
		// Resetting to -1 means the next update's call falls through the switch unless a new
		// gesture has been recorded, so each swipe moves only one track.
		Application.gestureType = -1;
	}

	@Override
	public void draw() {
		try {
			// The caption key uses the one-based track number, e.g. track 0 reads
			// "ID_TRACKSEL_NAME1".
			setCaption(ApplicationData.lp.getTranslatedString(
					Options.languageID, "ID_TRACKSEL_NAME"
							+ (selectedTrack + 1)));

			int startY = (ApplicationData.screenHeight / 2)
					- (Platform.BASE_BACKGROUND_HEIGHT / 2);
			startY = startY + ObjectsCache.topMenuBar.GetHeight();

			// Tiles the two grey bar layers across the full width, one bar width at a time, just
			// under the top menu bar.
			for (int x = 0; x < ApplicationData.screenWidth; x += ObjectsCache.greyBar[0]
					.GetWidth()) {
				Graphic2D.DrawImage(ObjectsCache.greyBar[0],
						x, startY, 20);
				Graphic2D.DrawImage(ObjectsCache.greyBar[1],
						x, startY, 36);
			}

			int imageTrasePosX = (ApplicationData.screenWidth / 4)
					- (trackImage.GetWidth() / 2);
			int imageTrasePosY = (ApplicationData.screenHeight / 2)
					- (Platform.BASE_BACKGROUND_HEIGHT / 2)
					+ ObjectsCache.topMenuBar.GetHeight()
					+ (ObjectsCache.greyBar[0].GetHeight() / 2)
					- (trackImage.GetHeight() / 2);

			int adjX = ApplicationData.screenWidth / 2;
			int adjY = ApplicationData.screenHeight / 2
					- ObjectsCache.arrowRight.GetHeight();

			if (ApplicationData.screenWidth == 960) {
				// scaled down drawing of the background and the track image
				int adjW = trackBackground.GetWidth() * 40 / 100;
				int adjH = trackBackground.GetHeight() * 40 / 100;
				int centerX = adjX;
				int centerY = ObjectsCache.menuTitle.GetHeight() / 2 + adjY
						+ ObjectsCache.menuWhiteDot.GetHeight();
				Graphic2D.DrawImage(trackBackground, centerX - adjW, centerY
						- adjH, centerX + adjW, centerY + adjH);

				adjW = trackImage.GetWidth() * 40 / 100;
				adjH = trackImage.GetHeight() * 40 / 100;
				centerX = adjX - ObjectsCache.menuWhiteDot.GetHeight() / 3;
				centerY = ObjectsCache.menuTitle.GetHeight() / 2 + adjY
						+ ObjectsCache.menuWhiteDot.GetHeight() - 5;

				Graphic2D.DrawImage(trackImage, centerX - adjW, centerY
						- adjH, centerX + adjW, centerY + adjH);
			} else {
				Graphic2D.DrawImage(trackBackground, adjX, adjY
						+ ObjectsCache.menuTitle.GetHeight() / 2
						+ ObjectsCache.menuWhiteDot.GetHeight(), 3);
				Graphic2D.DrawImage(trackImage, adjX
						- ObjectsCache.menuWhiteDot.GetHeight() / 3, adjY
						+ ObjectsCache.menuTitle.GetHeight() / 2
						+ ObjectsCache.menuWhiteDot.GetHeight() - 5, 3);
			}

			if (ApplicationData.screenWidth == 960) {
				// Both branches draw 19 dots with the current track white; only the vertical
				// offset differs, four dot heights up on 960-wide screens against one elsewhere.
				drawDots(19, selectedTrack, icoBg.GetWidth() * 2,
						ApplicationData.screenHeight / 2
								+ trackBackground.GetHeight() / 3
								- ObjectsCache.menuWhiteDot.GetHeight() * 4);
			} else {
				drawDots(19, selectedTrack, icoBg.GetWidth() * 2,
						ApplicationData.screenHeight / 2
								+ trackBackground.GetHeight() / 3
								- ObjectsCache.menuWhiteDot.GetHeight());
			}

			Graphic2D
					.DrawImage(
							ObjectsCache.weaterBg,
							ApplicationData.screenWidth
									/ 2
									- trackBackground.GetWidth()
									/ 2
									- ObjectsCache.weaterBg.GetWidth()
									/ 2,
							ApplicationData.screenHeight
									/ 2
									- ObjectsCache.arrowRight.GetHeight()
									- ObjectsCache.weaterBg.GetHeight() * 2
									/ 3
									+ ObjectsCache.menuWhiteDot.GetHeight(),
							3);

			Graphic2D.DrawImage(ObjectsCache.weatherIcons[weatherIndex],
					ApplicationData.screenWidth / 2 - trackBackground.GetWidth()
							/ 2 - ObjectsCache.weaterBg.GetWidth() / 2,
					ApplicationData.screenHeight / 2
							- ObjectsCache.arrowRight.GetHeight()
							- ObjectsCache.weaterBg.GetWidth(),
					3);
			Graphic2D.DrawImage(ObjectsCache.tempIcons[rndTmp],
					ApplicationData.screenWidth / 2 - trackBackground.GetWidth()
							/ 2 - ObjectsCache.weaterBg.GetWidth() / 2,
					ApplicationData.screenHeight / 2
							- ObjectsCache.arrowRight.GetHeight()
							- ObjectsCache.tempIcons[2].GetHeight() * 5 / 3,
					3);

			Graphic2D.DrawImage(icoBg, bvutX, bvttY, 3);
			Graphic2D.DrawImage(ObjectsCache.labelForButton[1], bvutX,
					bvttY, 3);

			// In demo mode every track but track 0 shows the lock over the picture's
			// top-left-based position; otherwise the lock appears at the backdrop centre only for
			// tracks the career has not unlocked.
			if (ApplicationData.demoEnabled) {
				if (selectedTrack != 0) {
					Graphic2D.DrawImage(locked, imageTrasePosX, imageTrasePosY,
							3);

				}
			} else if (!Career.isTrackAvailable(selectedTrack)) {
				Graphic2D.DrawImage(locked, adjX, adjY
						+ ObjectsCache.menuTitle.GetHeight() / 2
						+ ObjectsCache.menuWhiteDot.GetHeight(), 3);
			}

			startY = imageTrasePosY
					+ (trackImage.GetHeight() + ApplicationData
							.getFontByID(0)
							.getFontHeight() / 4);
			startY = (ApplicationData.screenHeight / 2
					+ (Platform.BASE_BACKGROUND_HEIGHT / 2))
					- (ObjectsCache.topMenuBar.GetHeight() / 3)
					- ObjectsCache.greyBar[0].GetHeight();

			for (int x = 0; x < ApplicationData.screenWidth; x += ObjectsCache.greyBar[0]
					.GetWidth()) {
				Graphic2D.DrawImage(ObjectsCache.greyBar[0], x, startY, 20);
				Graphic2D.DrawImage(ObjectsCache.greyBar[1], x, startY, 36);
			}

			// Runs every frame, so the highlighted lap button always follows the static
			// selectedLaps even after another screen changes it.
			checkSelectedLaps();

			startY += ObjectsCache.greyBar[0].GetHeight() / 2;
			int posH = ApplicationData.screenHeight;
			if (posH < 300) {
				posH /= 3;
			}

			int startX = ApplicationData.screenWidth / 2;


		} catch (Exception e) {
		}
	}

	/**
	 * Lays out the three lap buttons in a row along the bottom edge, starting a touch-button
	 * height left of one third of the width, with a gap of one tenth of a button width between
	 * buttons.
	 */
	protected void initializeTouchButtons() {
		int x1 = ApplicationData.screenWidth / 3
				- ObjectsCache.touchButton[0].GetHeight();
		int dist = ObjectsCache.touchButton[0].GetWidth() / 10;
		int y1 = ApplicationData.screenHeight
				- ObjectsCache.touchButton[1].GetHeight();

		lap1button = new UIButton(x1, y1, ObjectsCache.touchButton[1],
				ObjectsCache.touchButton[0], ObjectsCache.touchButton[0],
				LAP1_BUT_ID);
		lap1button.setCaption(ApplicationData.lp.getTranslatedString(
				Options.languageID, "ID_LAP1"));
		lap1button.setScreen(this);
		this.addButton(lap1button);

		lap3button = new UIButton(x1 + dist
				+ ObjectsCache.touchButton[0].GetWidth(), y1,
				ObjectsCache.touchButton[1], ObjectsCache.touchButton[0],
				ObjectsCache.touchButton[0], LAP3_BUT_ID);
		lap3button.setCaption(ApplicationData.lp.getTranslatedString(
				Options.languageID, "ID_LAP3"));
		lap3button.setScreen(this);
		this.addButton(lap3button);

		lap5button = new UIButton(x1 + 2 * dist
				+ 2 * ObjectsCache.touchButton[0].GetWidth(), y1,
				ObjectsCache.touchButton[1], ObjectsCache.touchButton[0],
				ObjectsCache.touchButton[0], LAP5_BUT_ID);
		lap5button.setCaption(ApplicationData.lp.getTranslatedString(
				Options.languageID, "ID_LAP5"));
		lap5button.setScreen(this);
		this.addButton(lap5button);
	}

	@Override
	public boolean leftSoftButton() {
		// Clears the track image reference and hands this screen to the car selection screen,
		// which receives it as its constructor argument.
		BackGroundDrawer.getInstance().setNextLevel(3);
		Clean();
		UIScreen.SetCurrentScreen(new CarSelectionScreen(this));
		return true;
	}

	@Override
	public boolean onFireAction() {
		// The fire key acts as back here, not as race start.
		return leftSoftButton();
	}

	@Override
	public boolean onLeftAction() {
		Engine.RandomWeather();
		int l = Career.countryImageNames.length;
		selectedTrack--;
		if (selectedTrack < 0) {
			selectedTrack = l - 1;
		}

		textLines = Utils.splitText(ApplicationData.lp.getTranslatedString(
				Options.languageID, "ID_TRACKSEL_NAME" + (selectedTrack + 1)),
				"+", ApplicationData.screenWidth - 4);

		if (Career.isTrackAvailable(selectedTrack)) {
			setSoftButtonImage(ObjectsCache.menuSbBACK,
					ObjectsCache.menuSbBACK_a, null, null);
		}

		if (trackImage != null) {
			TextureManager.DeleteAndroidTexture(trackImage);
		}
		trackImage = TextureManager
				.CreateAndroidTexture(Career.countryImageNames[selectedTrack]);
		return true;
	}

	@Override
	public boolean onRightAction() {
		Engine.RandomWeather();
		int l = Career.countryImageNames.length;
		selectedTrack++;
		if (selectedTrack >= l) {
			selectedTrack = 0;
		}

		textLines = Utils.splitText(ApplicationData.lp.getTranslatedString(
				Options.languageID, "ID_TRACKSEL_NAME" + (selectedTrack + 1)),
				"+", ApplicationData.screenWidth - 4);
		if (Career.isTrackAvailable(selectedTrack)) {
			setSoftButtonImage(ObjectsCache.menuSbBACK,
					ObjectsCache.menuSbBACK_a, null, null);
		}

		if (trackImage != null) {
			TextureManager.DeleteAndroidTexture(trackImage);
		}
		trackImage = TextureManager
				.CreateAndroidTexture(Career.countryImageNames[selectedTrack]);
		return true;
	}

	@Override
	public void onUpdate(float timeElapsed) {
		super.onUpdate(timeElapsed);
		checkGesture();
	}

	@Override
	public void restore() {
		locked = TextureManager.CreateAndroidTexture("/blocked.png");
		trackBackground = TextureManager.CreateAndroidTexture("/track_bg.png");
		if (trackImage != null) {
			TextureManager.DeleteAndroidTexture(trackImage);
		}

		trackImage = TextureManager
				.CreateAndroidTexture(Career.countryImageNames[selectedTrack]);
	}

	@Override
	public boolean rightSoftButton() {
		// For a locked track the press does nothing, yet the method still returns true, so the
		// press counts as handled. Before the loading screen opens, the three texture references
		// are dropped and a collection is requested.
		if (Career.isTrackAvailable(selectedTrack)) {
			trackImage = null;
			trackBackground = null;
			locked = null;
			System.gc();
			UIScreen.SetCurrentScreen(new LoadingLevelScreen());
		}
		return true;
	}

	@Override
	public boolean selectLeftAction() {
		boolean ret = true;
		UIButton btn = findByID(LEFT_ARROW_ID);
		if (btn != null) {
			btn.setSelect(true);
		} else {
			ret = false;
		}
		return ret;
	}

	@Override
	public boolean selectRightAction() {
		boolean ret = true;
		UIButton btn = findByID(RIGHT_ARROW_ID);
		if (btn != null) {
			btn.setSelect(true);
		} else {
			ret = false;
		}
		return ret;
	}
}
