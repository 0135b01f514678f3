package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core_gui.UIScreen;
import calsalio.engine.CameraManager;
import calsalio.engine.Engine;
import calsalio.engine.HumanKart;
import calsalio.engine.NavigationPoint;
import calsalio.engine.Road;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;
import com.mitevik.championshipracing2013.Platform;

public class TutorialScreen extends MainTextBox {

	public final static int TUTORIAL_WELCOME_INDEX = 0;
	public final static int TUTORIAL_STEP1_CONTROLS_INDEX = 1;
	public final static int TUTORIAL_STEP2_KERS_INDEX = 2;
	public final static int TUTORIAL_STEP3_DAMAGE_INDEX = 3;
	public final static int TUTORIAL_STEP4_PITSTOP_INDEX = 4;
	public final static int TUTORIAL_END_INDEX = 5;
	public final static int TUTORIAL_LAST_INDEX = 6;

	public static int tutorialStatus = 0;
	public static int currentTime = 0;
	public static int currentTutorialIndex = 0;
	private static int lastTutorialIndex = -1;
	private static int repeatCounter = 0;

	private static int guardControlsState = 0;

	public static int[] stepTimeIntervals = new int[8];

	public static int[] stepGuard = new int[8];
	
	static {
		// Indexed by currentTutorialIndex, in ms; step 1's 0 opens it on the first tick after the
		// welcome closes.
		stepTimeIntervals[1] = 0;
		stepTimeIntervals[2] = 10000;
		stepTimeIntervals[3] = 10000;
		stepTimeIntervals[4] = 10000;
		stepTimeIntervals[5] = 10000;
		stepTimeIntervals[6] = 10000;
		stepTimeIntervals[7] = 10000;

		stepGuard[0] = 1;
	}

	public TutorialScreen() {
		super(Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_Y,
				ApplicationData.screenWidth - 2 * Platform.DEFAULT_TEXTBOX_X,
				Platform.DEFAULT_TEXTBOX_H, true, null);

		setSoftButtonImage(ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a,
				null, null);
		autoSize();
		setCaption(ApplicationData.lp.getTranslatedString(Options.languageID,
				"ID_TUTORIAL_WND_HEADER"));
		if (repeatCounter == 0)
			setText(ApplicationData.lp.getTranslatedString(Options.languageID,
					"ID_TUTORIAL_INDEX_" + (currentTutorialIndex + 1)));
		else
			setText(ApplicationData.lp.getTranslatedString(Options.languageID,
					"ID_TUTORIAL_FAILED_INDEX_" + (currentTutorialIndex + 1)));
		onEnterStepEvent(currentTutorialIndex);
	}

	private static void CloseTutorial() {
		ApplicationData.getGame().resumeGame();
		UIScreen.SetCurrentScreen(null);
		lastTutorialIndex = currentTutorialIndex;
		// Only a step whose guard is set advances on close. Index 0 is preset, and every later
		// step stays put until TutorialSuccessEvent, so Step reopens it after 10 s with the failed
		// text.
		if (stepGuard[currentTutorialIndex] > 0)
			++currentTutorialIndex;	

		HumanKart player = (HumanKart) Engine.getLocalPlayer(); 
		// This set-up runs on every close at that index, repeats included.
		if (currentTutorialIndex == TUTORIAL_STEP2_KERS_INDEX) 
			player.ForceFullNitro();
		else if (currentTutorialIndex == TUTORIAL_STEP3_DAMAGE_INDEX)
			player.resetDamages();
		else if (currentTutorialIndex == TUTORIAL_STEP4_PITSTOP_INDEX)
			player.ForceDamage(50);
		else if (currentTutorialIndex == TUTORIAL_END_INDEX) {
			tutorialStatus = 0;
			ApplicationData.getGame().generalGameMode = 3;
			if(SelectGameMode.selectedGameMode == 2){
				UIScreen.SetCurrentScreen(new SelectTeam(0));
			} else {
				UIScreen.SetCurrentScreen(new SelectGameMode());
			}
		}

		TutorialScreen.currentTime = 0;
	}

	public static void ResetTutorial() {
		currentTutorialIndex = 0;
		lastTutorialIndex = -1;
		currentTime = 0;
		guardControlsState = 0;

		stepGuard = new int[8];
		stepGuard[0] = 1;
	}

	/**
	 * lastTutorialIndex is -1 after ResetTutorial, so the first call always zeroes repeatCounter.
	 */
	public static void StartNextTutorial() {
		if (currentTutorialIndex == lastTutorialIndex)
			++repeatCounter;
		else
			repeatCounter = 0;
		ApplicationData.getGame().pauseGame();
		UIScreen.SetCurrentScreen(new TutorialScreen());
	}

	public static void Step(int timeLapsed) {
		if (currentTutorialIndex < TUTORIAL_LAST_INDEX) {
			currentTime += timeLapsed;
			int interval;

			// a repeated step always waits the fixed 10 s interval
			if (lastTutorialIndex == currentTutorialIndex)
				interval = 10000;
			else
				interval = stepTimeIntervals[currentTutorialIndex];

			// The timer keeps counting during a pit stop, so a due step opens on the first tick
			// after pitStopState returns to 0.
			if (Engine.pitStopGame.pitStopState == 0) {
				if (currentTime > interval)
					StartNextTutorial();
			}
		}
	}

	public static void TutorialSuccessEvent(int stepIndex) {
		// A success counts only once its step has been shown and closed (lastTutorialIndex) and is
		// still current; repeats after the advance are ignored.
		if (lastTutorialIndex == stepIndex)
			if (currentTutorialIndex == stepIndex) {
				stepGuard[currentTutorialIndex] = 1;
				++currentTutorialIndex;

				// Pulls the timer back 2 s, so the end message opens 2 s later than the 10000 ms
				// interval alone would give.
				if (currentTutorialIndex == TUTORIAL_END_INDEX)
					currentTime -= 2000;
			}
	}

	public static void guardControlsBreakEvent() {
		// Bits 1 left, 2 right and 4 brake are set only during step 1; 7 means all three were
		// used.
		if (currentTutorialIndex == TUTORIAL_STEP1_CONTROLS_INDEX)
			guardControlsState |= 4;

		if (guardControlsState == 7)
			TutorialScreen
					.TutorialSuccessEvent(TutorialScreen.TUTORIAL_STEP1_CONTROLS_INDEX);
	}

	public static void guardControlsLeftEvent() {
		if (currentTutorialIndex == TUTORIAL_STEP1_CONTROLS_INDEX)
			guardControlsState |= 1;

		if (guardControlsState == 7)
			TutorialScreen
					.TutorialSuccessEvent(TutorialScreen.TUTORIAL_STEP1_CONTROLS_INDEX);
	}

	public static void guardControlsRightEvent() {
		if (currentTutorialIndex == TUTORIAL_STEP1_CONTROLS_INDEX)
			guardControlsState |= 2;

		if (guardControlsState == 7)
			TutorialScreen
					.TutorialSuccessEvent(TutorialScreen.TUTORIAL_STEP1_CONTROLS_INDEX);
	}

	private void onEnterStepEvent(int stepIndex) {
		NavigationPoint np;
		int rID;

		if (stepIndex == TUTORIAL_STEP4_PITSTOP_INDEX) {
			rID = Road.naviPoints.size();
			// rID - 21 + 7 is the 14th point from the end; with 100 points that is index 86, so
			// the road needs at least 14 points.
			np = (NavigationPoint) Road.naviPoints.elementAt(rID - 21 + 7);
			Engine.getLocalPlayer().setPosition(np.position[0], 0,
					np.position[2]);
			Engine.getLocalPlayer().setRotation(0);
			Engine.getLocalPlayer().setSpeed(-0.3f);

			CameraManager.setCameraRotation(0);

			Engine.gl.road.currentTrack = np.trackID;
			Engine.getLocalPlayer().setCurrentTrack(np.trackID);

			Engine.lastPitStopLap = -2;
		} else if (stepIndex == TUTORIAL_STEP2_KERS_INDEX) {
			np = (NavigationPoint) Road.naviPoints.elementAt(0);			
			
			//player position init
			Engine.getLocalPlayer().setPosition(np.position[0], 0,
					np.position[2]);
			Engine.getLocalPlayer().setRotation(0);
			Engine.getLocalPlayer().setSpeed(-0.1f);
			Engine.getLocalPlayer().numFinishedLaps = -1;
			
			// The opponent starts one point ahead of the player, aimed at point 2.
			np = (NavigationPoint) Road.naviPoints.elementAt(1);
			
			//Tutorial oponent set up
			Engine.getTutorialOpponent().setPosition(np.position[0], 0, np.position[2]);
			Engine.getTutorialOpponent().currentNaviPoint = 2;
			Engine.getTutorialOpponent().setRotation(0);
			Engine.getTutorialOpponent().setSpeed(-0.0f);
			Engine.getTutorialOpponent().numFinishedLaps = -1;
			
			CameraManager.setCameraRotation(0);

			Engine.gl.road.currentTrack = np.trackID;
			Engine.getLocalPlayer().setCurrentTrack(np.trackID);
			Engine.gl.road.initVisibleStartTracks();
		}

	}

	@Override
	public boolean leftSoftButton() {
		CloseTutorial();

		return true;
	}

}
