/*
 * Game state for a running race, which draws the HUD, the start lights and a finish flag, and
 * moves to the end-of-competition state once the local player has finished. The frame counter only
 * advances inside isShowFinishFlag, so it counts unpaused OnDraw calls. That single count controls
 * both the start-light window and the flag's blink rhythm. Releasing either soft button asks to
 * abort to the main menu.
 */
package calsalio.engine;

import calsalio.core.ApplicationData;
import calsalio.graphic2d.Graphic2D;
import calsalio.graphic3d.CGCamera;

import com.mitevik.championshipracing2013.CSSoundEngine;

public class RaceGameState implements IGameState {

	private final float MAX_TIME_TO_START_SHOWING_RESULTS = 2.0f;

	int prevNumFinishedLaps = -1, prevPosition = -1;

	long prevBestTime = -1;

	/**
	 * Accumulates OnUpdate deltas after the local player completes the final lap.
	 */
	float timeFromPassingFinishLine = 0;

	private int frame = 0;

	boolean disqualified = false;

	private static final int TRACK_BEFORE_FINISH_TO_SHOW_FLAG = 10;

	public RaceGameState(int observedKartIdx) {
		frame = 0;
		timeFromPassingFinishLine = 0;
	}

	public static String formatTime(long value) {
		return ApplicationData.defaultFont
				.encodeDynamicString(HUD.formatTimeAsc(value));
	}
	
	private boolean isShowFinishFlag() {
		// Advances the frame count for OnDraw as well as for the blink timing below.
		frame++;
		Kart kp = Engine.getLocalPlayer();
		int totalNPs = Engine.gl.road.getNumNPs();
		if ((kp.numFinishedLaps + 1) == Engine.maxNumLaps) { 
			// blink flag in order to show that we are on last track
			if (kp.currentNaviPoint > (totalNPs - TRACK_BEFORE_FINISH_TO_SHOW_FLAG)) {
				 // The blink slows as the finish nears. At 100 points and point 95 this gives 3,
				 // so the flag is shown for 7 frames and hidden for 7. At point 99 it gives 1, so
				 // 5 frames each.
				 int flagBlinkTime = (totalNPs - kp.currentNaviPoint) / 2 + 1;
				 if ((frame / (flagBlinkTime + 4)) % 2 == 0) 
					 return true;
			}
		} else if (kp.numFinishedLaps == Engine.maxNumLaps) { // show finish flag
			return true;
		}
		return false;
	}

	@Override
	public void OnDraw() {
		if (ApplicationData.getGame().isGamePaused())
			return;		
		Graphic2D.Prepare2DView(CGCamera.m_nViewDX,CGCamera.m_nViewDY);

		if (!ApplicationData.getGame().isGamePaused()) {
			HUD.draw();
		}

		// Because frame advances only in isShowFinishFlag, the lights appear during the first 10
		// unpaused draws.
		if (frame < TRACK_BEFORE_FINISH_TO_SHOW_FLAG && !ApplicationData.gameIsContinued) {
			//Draw Lights of Semaphore with delay
			LightsSemaphore.setLight(5);
			LightsSemaphore.draw();
			CSSoundEngine.getInstance().play(); 
		} 
		
		if (isShowFinishFlag()) {
			Graphic2D.DrawImage(EngineObjectsCache.checkerFlag,
					ApplicationData.screenWidth >> 1,
					ApplicationData.screenHeight / 4, 17);
		}
	}
	
	@Override
	public void OnEnter() {
		Engine.stopAndGo = true;
	}

	@Override
	public void OnKeyPressed(int keyIndex) {
	}

	@Override
	public void OnKeyReleased(int key) {
		if (key == ApplicationData.SoftButton1_Code)
			ApplicationData.game.askAbortToMainMenu();

		if (key == ApplicationData.SoftButton2_Code) 
			ApplicationData.game.askAbortToMainMenu();
	}

	@Override
	public void OnLeave() {
	}

	@Override
	public void OnUpdate(float delta) {
		HUD.update(delta);

		if (Engine.getLocalPlayer().numFinishedLaps == Engine.maxNumLaps) {
			timeFromPassingFinishLine += delta;
		}

		// Once finished, the view switches to camera 5 and results follow after 2.0 delta units,
		// or at once if disqualified.
		if (Engine.getLocalPlayer().numFinishedLaps == Engine.maxNumLaps) {
			CameraManager.setActiveCamera(5);
			if (timeFromPassingFinishLine > MAX_TIME_TO_START_SHOWING_RESULTS
					|| disqualified)
				Engine.m_Engine.EnterState(new EndCompetitionGameState());
		}
	}

	public boolean processTouchCommand(int flags, int key) {
		boolean isKeyMapped = true;

		// The constant conditions always take the SoftButton1 branch, so every touch asks to abort
		// and the method returns true.
		if (1 == 0)
			OnKeyReleased(ApplicationData.SoftButton2_Code);
		else if (1 == 1)
			OnKeyReleased(ApplicationData.SoftButton1_Code);
		else
			isKeyMapped = false;
		return isKeyMapped;
	}
}
