/*
 * Runs the pre-race countdown. OnUpdate turns the milliseconds since timeToStart into whole
 * seconds, and each time that number changes it fires sound event 3 while it is under six and
 * event 4 from six on. From six on it switches the engine to a RaceGameState for the same track
 * id. OnDraw shows the HUD and the start lights unless the game is paused. Either soft button asks
 * to abort to the main menu.
 */
package calsalio.engine;

import calsalio.core.ApplicationData;
import calsalio.core.Log;
import calsalio.graphic2d.Graphic2D;
import calsalio.graphic3d.CGCamera;

import com.mitevik.championshipracing2013.CSSoundEngine;

public class StartCompetitionGameState implements IGameState
{
	private static final int COUNT_DOWN_START_NUMBER = 6;
	int countDown = 0;
	long timeToStart;
	int _trackID;

	public StartCompetitionGameState()
	{
		// Leaves _trackID at 0, so the race state later gets track 0.
		timeToStart = System.currentTimeMillis();
		HUD.reset();
	}

	public StartCompetitionGameState(int trackID)
	{
		Log.DEBUG_LOG(1, "StartCompetitionGameState::StartCompetitionGameState()");
		Engine.stopAndGo = false;
		_trackID = trackID;
		Engine.timeMultiplayer = 1;
		HUD.reset();
		countDown = 0;
		timeToStart = System.currentTimeMillis();
	}

	@Override
	public void OnDraw()
	{
		if (!ApplicationData.getGame().isGamePaused())
		{
			Graphic2D.Prepare2DView(CGCamera.m_nViewDX, CGCamera.m_nViewDY);
			HUD.draw();
			// The light index trails the second count by one, so at second 0 it is -1 and at
			// second 3 it is 2.
			LightsSemaphore.setLight(countDown - 1);
			LightsSemaphore.draw();
			CSSoundEngine.getInstance().play();
		}
	}

	@Override
	public void OnEnter()
	{
		Log.DEBUG_LOG(16,"Entering StartCompetition game state");
		ApplicationData.soundEngine.onGameEvent(2, new Integer(_trackID));
		CameraManager.setActiveCamera(1);
		HUD.setNumLaps(0, Engine.maxNumLaps);
	}

	@Override
	public void OnKeyPressed(int keyid)
	{
	}

	@Override
	public void OnKeyReleased(int keyid)
	{
		if (keyid == ApplicationData.SoftButton1_Code)
		{
			ApplicationData.game.askAbortToMainMenu();
		}
		if (keyid == ApplicationData.SoftButton2_Code)
		{
			ApplicationData.game.askAbortToMainMenu();
		}
	}

	@Override
	public void OnLeave()
	{
	}

	@Override
	public void OnUpdate(float dt)
	{
		CameraManager.setCameraRotation(0);
		// Integer division truncates, e.g. 2999 ms elapsed gives 2, so the sound event fires once
		// per elapsed second.
		int time = (int) ((System.currentTimeMillis() - timeToStart) / 1000);
		if (time != countDown)
		{
			countDown = time;
			if (countDown < COUNT_DOWN_START_NUMBER)
				ApplicationData.soundEngine.onGameEvent(3, null);
			else
				ApplicationData.soundEngine.onGameEvent(4, null);
		}
		if (countDown >= COUNT_DOWN_START_NUMBER)
		{
			Engine.m_Engine.EnterState(new RaceGameState(_trackID));
		}
	}

	public boolean processTouchCommand(int cmd_x, int cmd_y)
	{
		boolean handled = true;
		if (1 == 0)
		{
			OnKeyReleased(ApplicationData.SoftButton2_Code);
		}
		else if (1 == 1)
		{
			OnKeyReleased(ApplicationData.SoftButton1_Code);
		}
		else
		{
			handled = false;
		}

		return handled;
	}
}
