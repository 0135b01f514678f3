/*
 * Runs the pit-stop minigame and the countdown that follows it, with the caller driving it through
 * Start, Step and Event. Start sets up a marker that can travel over the background image's width
 * and loads the countdown images. Each Step call first refills the local kart's damage value until
 * it reaches its maximum, then swings the marker back and forth. Event grades how close the marker
 * is to the centre, turning that into a penalty in milliseconds that becomes the countdown length.
 * After the countdown a "go" image shows for one second, then the state returns to none and the
 * static isNotActivatePitStop flag is set.
 */
package calsalio.engine;

import calsalio.core.ApplicationData;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.Graphic2D;
import calsalio.graphic2d.TextureManager;
import calsalio.gui.Career;
import calsalio.gui.SelectGameMode;
import calsalio.gui.TutorialScreen;

import java.util.Random;

public class PitStopGame 
{
	/**
	 * Penalty in milliseconds chosen by Event: 0, 1000, 2000 or 3000.
	 */
	public int pitStopTimeResult;
	public int pitStopState = PITSTOP_STATE_NONE;
	public static int lapOfPitStop=0;
	public static boolean isNotActivatePitStop = true;
	
	public boolean m_bDamageAdd;
	/**
	 * Reused per phase: elapsed minigame time, then remaining countdown time, then elapsed time
	 * showing "go".
	 */
	public int m_nCurrentTime;
	/**
	 * Marker travel in pixels: background width minus marker width, so the marker never leaves the
	 * background.
	 */
	private int maxRange;
	private float currentPos;
	private Random rnd = new Random();

	public static final int PITSTOP_STATE_NONE = 0;
	public static final int PITSTOP_STATE_PLAY_THE_MINIGAME = 1;
	public static final int PITSTOP_STATE_COUNT_DOWN = 2;
	public static final int PITSTOP_STATE_LEAVING_PITSTOP = 3;
	
	/**
	 * Pairs a begin and end track ID; the no-argument constructor repeats the field defaults 0 and
	 * 8.
	 */
	static class TrackIDs
	{
		public int beginTrackID = 0;
		public int endTrackID = 8;
		
		public TrackIDs()
		{
			beginTrackID = 0;
			endTrackID = 8;
		}
		
		public TrackIDs(int beginTrackID, int endID)
		{
			this.beginTrackID = beginTrackID;
			this.endTrackID = endID;
		}
	}
	
	/**
	 * Each of the 19 entries is filled by the static block below with the default pair 0..8.
	 */
	static TrackIDs[] trackPitStop = new TrackIDs[19];
	static
	{
		for(int i=0;i<trackPitStop.length;i++)
		{
			trackPitStop[i] = new TrackIDs();
		}
	}
	
	private CGAndroidTexture[] textures = new CGAndroidTexture[4];
	
	public void Event()
	{
		// Input in the first 50 ms of the swing is ignored.
		if(m_nCurrentTime > 50)
		{
			pitStopState = PITSTOP_STATE_COUNT_DOWN;
			m_nCurrentTime = 0;
						
			// Distance from the range centre is graded in sevenths of maxRange, e.g. maxRange 280
			// gives centre 140, so diff under 40 costs 0 ms and under 120 costs 1000 ms.
			float diff = Math.abs(currentPos - maxRange/2.0f);
			if(diff <maxRange/7.0f)
			{
				pitStopTimeResult = 0;
				// Career races outside qualification and the tutorial award achievement 6; mode 2
				// outside the tutorial awards achievement 7.
				if( SelectGameMode.selectedGameMode == 1 &&
					!Career.isQualificationRound &&
					TutorialScreen.tutorialStatus == 0)
				{
					if(pitStopTimeResult < 3000)
					{
						Engine.achievementsCounter += ApplicationData.achievements.completeAchievment(6);
					}
				}
				else
					if(	SelectGameMode.selectedGameMode == 2 &&
						TutorialScreen.tutorialStatus == 0)
					{
						Engine.achievementsCounter += ApplicationData.achievements.completeAchievment(7);
					}
			}
			else // 3/7
			if(diff < 3.0f*maxRange/7.0f)
			{
				pitStopTimeResult = 1000;
				if( SelectGameMode.selectedGameMode == 1 &&
					!Career.isQualificationRound &&
					TutorialScreen.tutorialStatus == 0)
				{
					if(pitStopTimeResult < 3000)
					{
						Engine.achievementsCounter += ApplicationData.achievements.completeAchievment(6);
					}
				}
				else
					if(	SelectGameMode.selectedGameMode == 2 &&
						TutorialScreen.tutorialStatus == 0)
					{
						Engine.achievementsCounter += ApplicationData.achievements.completeAchievment(7);
					}
			}
			else // 5/7
			if(diff < 5.0f*maxRange/7.0f)
			{
				pitStopTimeResult = 2000;
				if( SelectGameMode.selectedGameMode == 1 &&
					!Career.isQualificationRound &&
					TutorialScreen.tutorialStatus == 0)
				{
					if(pitStopTimeResult < 3000)
					{
						Engine.achievementsCounter += ApplicationData.achievements.completeAchievment(6);
					}
				}
				else
					if(	SelectGameMode.selectedGameMode == 2 &&
						TutorialScreen.tutorialStatus == 0)
					{
						Engine.achievementsCounter += ApplicationData.achievements.completeAchievment(7);
					}
			}
			else
			{
				// Only achievement 7 can be awarded at this penalty.
				pitStopTimeResult = 3000;
				if(	SelectGameMode.selectedGameMode == 2 &&
					TutorialScreen.tutorialStatus == 0)
				{
					Engine.achievementsCounter += ApplicationData.achievements.completeAchievment(7);
				}
			}
			
			// Seeds the countdown, so a 0 penalty skips straight to leaving on the next Step.
			m_nCurrentTime = pitStopTimeResult;
		}
	}
	
	public int GetCurrentMarkerPos()
	{
		return (int)currentPos;
	}
	
	public void Start()
	{
		pitStopState = PITSTOP_STATE_PLAY_THE_MINIGAME;
		m_nCurrentTime = 0;

		maxRange = EngineObjectsCache.pitStopGameBackGround.GetWidth() - EngineObjectsCache.pitStopGameMarker.GetWidth(); 
		// The remainder of nextInt can be negative; abs keeps the start offset within
		// 0..maxRange-1.
		currentPos = Math.abs(rnd.nextInt()%maxRange);
		
		m_bDamageAdd = true;

		textures[0] = TextureManager.CreateAndroidTexture("/three.png");
		textures[1] = TextureManager.CreateAndroidTexture("/two.png");
		textures[2] = TextureManager.CreateAndroidTexture("/one.png");
		textures[3] = TextureManager.CreateAndroidTexture("/go.png");
	}
	
	public int Step(int deltaTime) 
	{
		if(pitStopState == PITSTOP_STATE_PLAY_THE_MINIGAME)
		{
			if(m_bDamageAdd) 
			{				
				HumanKart kart = (HumanKart)Engine.getLocalPlayer();
				// Refills at 33.3 units per second, e.g. a 30 ms frame adds 0.999.
				float value = 33.3f*deltaTime/1000.0f;
				kart.regenerateDamage(value);

				if (kart.isMaxDamage()) 
					m_bDamageAdd = false;	
			} 
			else 
			{		
				m_nCurrentTime += deltaTime;				
				int pX = ApplicationData.screenWidth / 2 - EngineObjectsCache.pitStopGameBackGround.GetWidth() / 2;
				int pY = ApplicationData.screenHeight / 2 - EngineObjectsCache.pitStopGameBackGround.GetHeight() / 2;
				Graphic2D.DrawImage(
						EngineObjectsCache.pitStopGameBackGround, pX, pY,
						20);	
				// The absolute sine moves the marker from 0 to maxRange and back every pi seconds
				// of play time.
				currentPos = (int)(maxRange * Math.abs( Math.sin(m_nCurrentTime/1000f)));
				Graphic2D.DrawImage(
						EngineObjectsCache.pitStopGameMarker, (int)currentPos + pX,pY,
						20);
			}
		}
		else
		if(pitStopState == PITSTOP_STATE_COUNT_DOWN)
		{
			CameraManager.setActiveCamera(1);
			m_nCurrentTime -= deltaTime;

			// Counts down from the penalty, showing "three" above 2000 ms, "two" above 1000 ms and
			// "one" above 0 ms.
			if (m_nCurrentTime > 2000) 
			{
				Graphic2D.DrawImage(textures[0],
						ApplicationData.screenWidth / 2,
						ApplicationData.screenHeight / 2, 3);
				
			} 
			else 
				if (m_nCurrentTime > 1000) 
				{
					Graphic2D.DrawImage(textures[1],
							ApplicationData.screenWidth / 2,
							ApplicationData.screenHeight / 2, 3);
				} 
				else 
					if (m_nCurrentTime > 0) 
					{
						Graphic2D.DrawImage(textures[2],
								ApplicationData.screenWidth / 2,
								ApplicationData.screenHeight / 2,3);
					}

			if(m_nCurrentTime <= 0)
			{
				m_nCurrentTime = 0;
				pitStopState = PITSTOP_STATE_LEAVING_PITSTOP;
				
				if(TutorialScreen.tutorialStatus > 0)
					TutorialScreen.TutorialSuccessEvent(4);
				
				// Returns 0 only on the frame the countdown ends; every other call returns 1.
				return 0;
			}
		}
		else 
			if(pitStopState == PITSTOP_STATE_LEAVING_PITSTOP)
			{
				Graphic2D.DrawImage(textures[3],
									ApplicationData.screenWidth / 2,
									ApplicationData.screenHeight / 2,3);
				m_nCurrentTime += deltaTime;
				if(m_nCurrentTime >= 1000)
				{
					// 0 is PITSTOP_STATE_NONE, which ends the pit stop.
					pitStopState = 0x000;
					isNotActivatePitStop = true;
				}
			}
		
		return 1;
	}
}
