/*
 * Shows the level-loading screen and runs the load in stages. Each draw call draws a bar whose
 * filled image is clipped to the current progress, a spinner and a loading label, then raises a
 * progress counter by 2 from 0 to 100. Menu resources load when the counter is 22, and the track
 * or tutorial loads at 62. At 100, draw sets generalGameMode to 4, and onUpdate then clears the
 * current screen and starts the race. Progress counts drawn frames, not elapsed time.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core.Utils;
import calsalio.core_gui.UIScreen;
import calsalio.engine.Engine;
import calsalio.engine.EngineObjectsCache;
import calsalio.engine.PitStopGame;
import calsalio.engine.UserData;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.Graphic2D;
import calsalio.graphic2d.TextureManager;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;
import java.util.Vector;

public class LoadingLevelScreen extends MainScreen {
	/**
	 * Written and read as a single int by serialize and deSerialize, so both methods must keep the
	 * same stream layout.
	 */
	private static int numPlayedGames = 0;

	private static Random rnd = new Random();
	/**
	 * Static, so the spinner phase carries over between instances. Each draw uses (counter / 4) %
	 * 3: counts 0–3 show frame 0, 4–7 frame 1, 8–11 frame 2, and 12 wraps back to frame 0.
	 */
	private static int animFrameCounter = 0;

	/**
	 * Reads exactly one int, so it must be called at the same stream position where serialize
	 * wrote it.
	 */
	public static void deSerialize(DataInputStream in) throws IOException {
		numPlayedGames = in.readInt();
	}

	public static void serialize(DataOutputStream out) throws IOException {
		out.writeInt(numPlayedGames);
	}

	private int emptyBarColor = 0xFF000000;
	private int emptyBarHeight = 30;

	private int fullBarColor = 0xFFD90747;
	private int fullBarHeight = 22;

	/**
	 * Index 0 is the filled bar and index 1 is its background; draw clips only index 0.
	 */
	CGAndroidTexture[] image = new CGAndroidTexture[2];
	/**
	 * Progress from 0 to 100 in steps of 2, so a full load takes 51 draw calls.
	 */
	private int counterDraw = 0;

	private int fontID = 0;

	private Vector textLines = new Vector();

	/**
	 * Stops the music, disables pit stops and resets progress before resuming the game, so the
	 * loading frames run with no pit stop and no music.
	 */
	public LoadingLevelScreen() {
		ApplicationData.soundEngine.stopMID();
		PitStopGame.isNotActivatePitStop = true;
		image[0] = TextureManager.CreateAndroidTexture(
				"/loadingbar.png");
		image[1] = TextureManager.CreateAndroidTexture(
				"/loadingbar_bg.png");
		setText(ApplicationData.lp.getTranslatedString(Options.languageID,
				"ID_CONTROL_LOADING_HINT"));

		counterDraw = 0;
		setupDrawingArea();
		ApplicationData.getGame().resumeGame();
	};

	private void setupDrawingArea() {
	}

	@Override
	public void draw() {
		int fontHeight = ApplicationData.getFontByID(fontID).getFontHeight();
		int drawingText_pos_width = ApplicationData.screenWidth / 20;
		// Bottom reference for the labels: screen height minus half the OK soft-button height
		// minus emptyBarHeight (30).
		int drawingAreaPos_1 = ApplicationData.screenHeight
				- ObjectsCache.menuSbOK.GetHeight() / 2 - emptyBarHeight;

		int widthOffset = 0;
		// Only on 400-pixel-wide screens are the bar images centred horizontally; on other widths
		// widthOffset stays 0 and they start at the left edge.
		if (ApplicationData.screenWidth == 400)
			widthOffset = ApplicationData.screenWidth / 2 - image[1].GetWidth()
					/ 2;
		Graphic2D.DrawImage(image[1], widthOffset + 0,
				ApplicationData.screenHeight, Graphic2D.LEFT
						| Graphic2D.BOTTOM);

		// the filled bar is revealed proportionally to the loading progress
		Graphic2D.SetClip(0, 0, (int) (ApplicationData.screenWidth * (counterDraw / 100f))
				+ widthOffset, ApplicationData.screenHeight);

		// The clip width comes from the screen width, not the image width. With counterDraw 50 on
		// an 800-pixel-wide screen, the clip is 400 + widthOffset pixels wide.
		Graphic2D.DrawImage(image[0], widthOffset + 0,
				ApplicationData.screenHeight, Graphic2D.LEFT
						| Graphic2D.BOTTOM);

		// Restores the full-screen clip so the text and spinner below are not cut to the progress
		// width.
		Graphic2D.SetClip(0, 0, ApplicationData.screenWidth,
				ApplicationData.screenHeight);
		
		if(Career.isQualificationRound && TutorialScreen.tutorialStatus == 0 && SelectGameMode.selectedGameMode == 1)
		{
			Utils.drawString(ApplicationData.lp.getTranslatedString(Options.languageID,"ID_QUALIFICATION_LAP"), ApplicationData.screenWidth/2, drawingAreaPos_1-fontHeight*3/2, Graphic2D.HCENTER|Graphic2D.TOP, fontID);
		}

		Graphic2D.DrawImage(
				ObjectsCache.loadingAnim[(animFrameCounter++ / 4) % 3],
				ApplicationData.screenWidth / 2,
				ApplicationData.screenHeight / 2, Graphic2D.HCENTER
						| Graphic2D.VCENTER);

		Utils.drawString(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_LOADING"),
				ApplicationData.screenWidth / 2, drawingAreaPos_1
						+ fullBarHeight / 2, Graphic2D.HCENTER
						| Graphic2D.VCENTER, fontID);

		// These are equality tests, so they depend on the counter starting at 0 and rising by an
		// even step. With an odd step, 22 and 62 would never match and nothing would load.
		if (counterDraw == 22)
			EngineObjectsCache.initializeMenuResources();
		else
		if (counterDraw == 62) {
			// A tutorial overrides both game modes. It sets numLaps to 1000 and picks track 0 in
			// either branch.
			if(TutorialScreen.tutorialStatus > 0)
			{
				UserData.numLaps = 1000;
				
				if(SelectGameMode.selectedGameMode == 2)
					UserData.currentTrack = 0;
				else
					UserData.currentTrack = 0;
				TutorialScreen.currentTutorialIndex = 0;
				Engine.m_Engine.LoadTutorial(UserData.currentTrack);
			}
			else if(SelectGameMode.selectedGameMode == 2)
			{
				if (Engine.m_Engine != null) {
					UserData.numLaps = SelectTrack.selectedLaps;
					UserData.currentTrack = SelectTrack.selectedTrack;
					
					Engine.m_Engine.Load(UserData.currentTrack);
				}
			}
			else if(SelectGameMode.selectedGameMode == 1)
			{
				if (Engine.m_Engine != null) {
					UserData.numLaps = Career.lapNo;
					UserData.currentTrack = Career.raceID;
					Engine.m_Engine.Load(UserData.currentTrack);
				}
			}
		}

		// Once the counter reaches 100 it stops rising, and every later draw sets generalGameMode
		// to 4 again.
		if (counterDraw < 100) {
			counterDraw += 2;
		} else {
			ApplicationData.getGame().generalGameMode = 4;
		}
	}

	@Override
	public void drawWindowBackground() {
		Graphic2D.SetColor(0xFF1B191B);
		Graphic2D.FillRect(0, 0, ApplicationData.screenWidth,
				ApplicationData.screenHeight);

		super.drawWindowBackground();
	}

	@Override
	public void drawWindowForeground() {
	}

	@Override
	public void onUpdate(float timeDelta) {
		// Hands over only after draw has taken the counter to 100, which happens after the track
		// load at 62.
		if (counterDraw >= 100) {
			ApplicationData.getGame().generalGameMode = 4;
			SetCurrentScreen(null);
			Engine.m_Engine.StartGame();
		}
	}

	/**
	 * Uses "+" as the default line separator.
	 */
	public void setText(String msg) {
		setText(msg, "+");
	}

	/**
	 * Splits msg at the separator and wraps it to the screen width minus 8 pixels in fontID's
	 * font, replacing textLines.
	 */
	public void setText(String msg, String separator) {
		textLines = Utils.splitText(msg, separator, ApplicationData.screenWidth
				- 4 - 4, fontID);
	}

	@Override
	public void updateSize() {
	}
}
