/*
 * Runs a "get ready" screen before a race. OnUpdate advances a timer, and OnDraw uses that timer
 * to flash a prompt. Any key release then either starts a StartCompetitionGameState for the stored
 * track or asks to abort to the main menu, and every touch goes down the abort path.
 */
package calsalio.engine;

import calsalio.core.ApplicationData;
import calsalio.core.Log;
import calsalio.core.Utils;

public class GetReadyHSGameState implements IGameState
{	
	float 		timeFromStart=0;
	
	final static	int		FLASH_SPEED = 4;
	final static float		PRESS_ANY_KEY_DELAY = 15;
	
	int	_trackID ;
	int playerID;
		
	public GetReadyHSGameState(int trackId, int opponent)
	{
		_trackID = trackId;
		Engine.timeMultiplayer =1;
		playerID = opponent;
	}
	
	
	public void OnDraw()
	{
		// Nothing is drawn while paused. Otherwise the text shows while the whole-number timer mod
		// 4 is 0 or 1, so at 5.5 it shows (5 % 4 = 1) and at 6.2 it hides (6 % 4 = 2).
		if (!ApplicationData.getGame().isGamePaused())
		if ((int)timeFromStart % FLASH_SPEED < 2)
		{
			String str =(ApplicationData.lp.getTranslatedString(UserData.selectedLanguage,"ID_GET_READY") );
			
			int h = ApplicationData.defaultFont.getFontHeight();
			
			// Because OnUpdate adds 3 per second, the prompt becomes "press any key" after about 5
			// seconds of update time.
			if (timeFromStart > PRESS_ANY_KEY_DELAY)
				str =(ApplicationData.lp.getTranslatedString(UserData.selectedLanguage,"ID_PRESS_ANY_KEY") ); 
			// The vertical position is derived from screen width. For width 800 and font height 20
			// it is 100 + 40 = 140.
			int ypos = (ApplicationData.screenWidth >>3) + 2*h;
				
			Utils.drawString(str,(ApplicationData.screenWidth >> 1) ,ypos	 , 3,0);
		}	
	}


	public void OnEnter() 
	{
		Log.DEBUG_LOG(16,"GetReadyGameState:OnEnter()");
		
		CameraManager.setActiveCamera(1);
		CameraManager.setCameraRotation(0);
	}

	public void OnKeyPressed(int _KeyCode) {
	}
	
	public void OnKeyReleased(int _KeyCode) {
		
		// The two soft-button codes are swapped first. SoftButton1 therefore triggers the abort,
		// while SoftButton2 and every other key start the race.
		if (_KeyCode == ApplicationData.SoftButton2_Code)
			_KeyCode = ApplicationData.SoftButton1_Code;
		else if (_KeyCode == ApplicationData.SoftButton1_Code)
			_KeyCode = ApplicationData.SoftButton2_Code;
		
		if (_KeyCode == ApplicationData.SoftButton2_Code)
		{	
			// abort is allowed
			ApplicationData.game.askAbortToMainMenu();			
		}else
		{	
			Engine.m_Engine.EnterState(new StartCompetitionGameState(_trackID));
		}
		

	}

	public void OnLeave() {
	}

	public void OnUpdate(float _DeltaTime) {	
		timeFromStart +=_DeltaTime * 3;
	}

	/**
	 * Because cmd is fixed at 1, every touch sends SoftButton1, which the swap turns into an abort
	 * request, and the method always returns true.
	 */
	public boolean processTouchCommand(int commandID, int parameters) {
		
		boolean processed = false;
		
		// any touch acts as the second soft button
		int cmd = 1;  
		
		if (cmd == 0)
			{OnKeyReleased(ApplicationData.SoftButton2_Code);processed = true;}
		else if (cmd == 1)
			{OnKeyReleased(ApplicationData.SoftButton1_Code);processed = true;}		
		
		return processed;
	}
}
