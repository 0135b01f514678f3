/*
 * Runs the in-race layer of the game. Each tick, updateLogic advances the timers and steps the
 * engine unless play is paused, and drawGamePlay renders the engine scene and then a 2D overlay
 * with the pause button, the virtual left, right and down keys, the nitro key and the pit-stop
 * button. Key and touch events set a group of static pressed flags, and draw2D reads them to
 * choose the pressed or idle image. Releasing the pause control pauses play and opens the in-game
 * menu. Most actions need Engine.m_Engine to be non-null.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core.KeyCommand;
import calsalio.core.Log;
import calsalio.core.TouchCommand;
import calsalio.core_gui.UIScreen;
import calsalio.engine.Engine;
import calsalio.engine.HUD;
import calsalio.engine.HUDNitroNotification;
import calsalio.engine.HumanKart;
import calsalio.engine.PitStopGame;
import calsalio.graphic2d.Graphic2D;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;
import com.mitevik.championshipracing2013.Platform;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Game
{
	public static final long BLUETOOTH_POS_UPDATE_INTERVAL = 100;
	public static final long COST_OF_REPAIR = 20;

	/**
	 * Values for generalGameMode. Within this class only GAME_MODE_MAIN_MENU is ever assigned, by
	 * the constructor and by startGame.
	 */
	public static final int GAME_MODE_ACC_QUERY = 2;
	public static final int GAME_MODE_IN_GAME = 4;
	public static final int GAME_MODE_MAIN_MENU = 3;
	public static final int GAME_MODE_SND_QUERY = 1;
	public static final int GAME_MODE_SPLASHES = 0;
	public static final int MAX_NUM_KARTS = 4;
	public static final int MENU3DSCENERY_GARAGE = 1;
	public static final int MENU3DSCENERY_TRACK = 0;
	public static boolean drawBoost = false;
	public static int menuScenery = MENU3DSCENERY_TRACK;
	public static boolean netGameRuning = false;
	/**
	 * updateLogic calls update once for each whole step of i below this value. So 1 gives one
	 * call, and 2.5 gives three calls (i = 0, 1, 2).
	 */
	public static float timeMultiplayer = 1;

	/**
	 * These flags are static, so every Game instance and the rest of the app share them. Touch and
	 * key presses set them, releases or clearTouchKeyStates reset them, and draw2D reads them.
	 */
	public static boolean upTouchKeyPressed = false;
	public static boolean downTouchKeyPressed = false;
	public static boolean leftTouchKeyPressed = false;
	public static boolean rightTouchKeyPressed = false;
	public static boolean kersTouchKeyPressed = false;
	public static boolean wingTouchKeyPressed = false;
	public static boolean pauseTouchKeyPressed = false;
	public static boolean weatherTouchKeyPressed = false;
	public static boolean pitStopTouchKeyPressed = false;
	/**
	 * currFrameRate is the rate from the last frame interval only. totalFramesTime adds up those
	 * rates rather than times, so dividing it by totalNumFrames gives an approximate mean rate.
	 */
	public static long currFrameRate = 0;
	public static long totalFramesTime = 0;
	public static long totalNumFrames = 0;
	/**
	 * Zero means no frame has been timed yet.
	 */
	private static long currFrameTime = 0;
	private boolean gamePaused;

	public int generalGameMode;

	/**
	 * Set by drawPitStop() and cleared by unDrawPitStop(). Together with
	 * PitStopGame.isNotActivatePitStop, it gates both drawing the pit-stop button and hit-testing
	 * it.
	 */
	protected boolean drawPitStop;

	/**
	 * Grows by each update time. The parity of its integer part makes the full nitro key blink
	 * once per whole unit.
	 */
	public float nitroReadyFlashTime;

	public Game()
	{
		gamePaused = false;
		generalGameMode = GAME_MODE_MAIN_MENU;
		drawPitStop = false;
		nitroReadyFlashTime = 0;
		Log.DEBUG_LOG(2, "Game.Game");
	}

	/**
	 * The first call only records the clock. Later calls turn the gap into a rate: frames 20 ms
	 * apart give 1000/20 = 50, and a gap above 1000 ms gives 0. A 0 ms gap is skipped to avoid
	 * dividing by zero, but the frame is still counted.
	 */
	private void calculateFrameRateStatistics()
	{
		if (currFrameTime > 0)
		{
			long tmpTime = System.currentTimeMillis(), diffTime = (tmpTime - currFrameTime);
			currFrameTime = tmpTime;

			if (diffTime > 0)
			{
				currFrameRate = 1000 / diffTime;
				totalFramesTime += currFrameRate;
			}
		}
		else
			currFrameTime = System.currentTimeMillis();
		totalNumFrames += 1;
	}

	public static void cleanUpGameStateStore()
	{
	}

	private static void deSerialize(DataInputStream input) throws IOException
	{
	}

	/**
	 * Reports true whenever an engine exists and Career.raceID is non-negative. It does not look
	 * at anything the store methods write.
	 */
	public static boolean isAnyGameStored()
	{
		if (Engine.m_Engine != null && Career.raceID >= 0)
			return true;
		return false;
	}

	public static void restoreGame()
	{
	}

	private static void serialize(DataOutputStream output) throws IOException
	{
	}

	public static void setMenuScenery(int scen)
	{
		menuScenery = scen;
	}

	public static void storeGame()
	{
	}

	/**
	 * Pausing first makes updateLogic stop stepping the engine while the menu, which has no parent
	 * screen, is shown.
	 */
	public void askAbortToMainMenu()
	{
		pauseGame();
		final InGameMainMenu inGameMainMenuScreen = new InGameMainMenu();
		inGameMainMenuScreen.setParent(null);
		UIScreen.SetCurrentScreen(inGameMainMenuScreen);
	}

	public void askToBuyMorePoints()
	{
		pauseGame();
		NoEnoughMoneyTB mbox = new NoEnoughMoneyTB("ID_INFO", "ID_LAUNCH_NITRO_NO_MONEY", null);
		mbox.setParent(null);
		UIScreen.SetCurrentScreen(mbox);
	}

	public void clearTouchKeyStates()
	{
		rightTouchKeyPressed = false;
		leftTouchKeyPressed = false;
		downTouchKeyPressed = false;
		upTouchKeyPressed = false;
		pauseTouchKeyPressed = false;
		weatherTouchKeyPressed = false;
		kersTouchKeyPressed = false;
		wingTouchKeyPressed = false;
		pitStopTouchKeyPressed = false;
	}

	/**
	 * The overlay is drawn only when play is not paused and no UI screen is on top.
	 */
	public void draw2D()
	{
		if (!isGamePaused() && UIScreen.GetCurrentScreen() == null)
		{
			if (pauseTouchKeyPressed)
			{
				// Puts the pause button in the bottom-left corner: its y is the screen height
				// minus the image height.
				Graphic2D.DrawImage(ObjectsCache.menuSbPAUSE_a, 0, ApplicationData.screenHeight - ObjectsCache.menuSbPAUSE_a.GetHeight(), 20);
			}
			else
			{
				Graphic2D.DrawImage(ObjectsCache.menuSbPAUSE, 0, ApplicationData.screenHeight - ObjectsCache.menuSbPAUSE.GetHeight(), 20);
			}
			if (ApplicationData.isTouchScreen && Engine.m_Engine != null)
			{
				// Left and right keys appear only for the touch input device. The down keys are
				// drawn on any touch screen.
				if (Options.inputDevice == Options.TOUCH_DEVICE)
				{
					if (leftTouchKeyPressed)
						Graphic2D.DrawImage(ObjectsCache.virtKeyLeft[1], Platform.VIRT_KEY_LR_X, Platform.VIRT_KEY_LR_Y, 20);
					else
						Graphic2D.DrawImage(ObjectsCache.virtKeyLeft[0], Platform.VIRT_KEY_LR_X, Platform.VIRT_KEY_LR_Y, 20);

					if (rightTouchKeyPressed)
					{
						Graphic2D.DrawImage(ObjectsCache.virtKeyRight[1], ApplicationData.screenWidth - Platform.VIRT_KEY_LR_X, Platform.VIRT_KEY_LR_Y, 24);
					}
					else
					{
						Graphic2D.DrawImage(ObjectsCache.virtKeyRight[0], ApplicationData.screenWidth - Platform.VIRT_KEY_LR_X, Platform.VIRT_KEY_LR_Y, 24);
					}
				}

				if (downTouchKeyPressed)
				{
					Graphic2D.DrawImage(ObjectsCache.virtKeyDown[1], Platform.VIRT_KEY_DOWN_X, Platform.VIRT_KEY_DOWN_Y, 20);
					// The second down key is shifted by two thirds of the screen width plus 1/11
					// of the key width. For example, a 480 px screen and a 66 px key give
					// VIRT_KEY_DOWN_X + 320 + 6. processTouchCommand uses the same offset.
					Graphic2D.DrawImage(ObjectsCache.virtKeyDown[1], Platform.VIRT_KEY_DOWN_X + ApplicationData.screenWidth * 2 / 3 + ObjectsCache.virtKeyDown[1].GetWidth() / 11, Platform.VIRT_KEY_DOWN_Y, 20);
				}
				else
				{
					Graphic2D.DrawImage(ObjectsCache.virtKeyDown[0], Platform.VIRT_KEY_DOWN_X, Platform.VIRT_KEY_DOWN_Y, 20);
					Graphic2D.DrawImage(ObjectsCache.virtKeyDown[0], Platform.VIRT_KEY_DOWN_X + ApplicationData.screenWidth * 2 / 3 + ObjectsCache.virtKeyDown[0].GetWidth() / 11, Platform.VIRT_KEY_DOWN_Y, 20);
				}

				// The cast assumes the local player is a HumanKart.
				final float nitroLevel = ((HumanKart)Engine.getLocalPlayer()).getNitroLevel();
				drawBoost = HUD.isNitroFull();
				// With nitro full, the key is hidden while the integer part of nitroReadyFlashTime
				// is even. A value of 2.3 hides it and 3.7 shows it.
				if (nitroLevel >= 1.0f && ((int)nitroReadyFlashTime % 2) == 0)
					drawBoost = false;

				if (drawBoost)
				{
					if (ApplicationData.screenWidth == 480)
					{
						// The gauge draws image [1] whole, then clips to the top (1 - nitroLevel)
						// share and draws image [0] over it. With an 80 px image at level 0.25,
						// the top 60 rows show [0] and the bottom 20 rows show [1].
						Graphic2D.DrawImage(ObjectsCache.virtKeyKers[1], ApplicationData.screenWidth - ObjectsCache.virtKeyKers[1].GetWidth() * 2, Platform.VIRT_KEY_KERS_Y, 20);
						Graphic2D.SetClip(0, Platform.VIRT_KEY_KERS_Y, ApplicationData.screenWidth, (int)(ObjectsCache.virtKeyKers[0].GetHeight() * (1 - nitroLevel)));
						Graphic2D.DrawImage(ObjectsCache.virtKeyKers[0], ApplicationData.screenWidth - ObjectsCache.virtKeyKers[1].GetWidth() * 2, Platform.VIRT_KEY_KERS_Y, 20);
					}
					else
					{
						Graphic2D.DrawImage(ObjectsCache.virtKeyKers[1], ApplicationData.screenWidth - ObjectsCache.virtKeyKers[1].GetWidth() * 2, Platform.VIRT_KEY_KERS_Y, 20);
						Graphic2D.SetClip(0, Platform.VIRT_KEY_KERS_Y, ApplicationData.screenWidth, (int)(ObjectsCache.virtKeyKers[0].GetHeight() * (1 - nitroLevel)));
						Graphic2D.DrawImage(ObjectsCache.virtKeyKers[0], ApplicationData.screenWidth - ObjectsCache.virtKeyKers[1].GetWidth() * 2, Platform.VIRT_KEY_KERS_Y, 20);
					}
				}
				// Restores the full-screen clip so that later drawing, including the next frame,
				// is not cut to the gauge area.
				Graphic2D.SetClip(0, 0, ApplicationData.screenWidth, ApplicationData.screenHeight);
				((HumanKart)Engine.getLocalPlayer()).getNitro2Level();

				// The y offset depends on screen width: 320 px adds 25 and 480 px adds 54. The
				// touch hit test at the pit-stop button repeats these offsets.
				if (drawPitStop && PitStopGame.isNotActivatePitStop)
				{
					if (ApplicationData.screenWidth == 320)
					{
						Graphic2D.DrawImage(ObjectsCache.pitStopButton, Platform.PITSTOP_KEY_X, Platform.PITSTOP_KEY_Y + 25, 3);

					}
					else if (ApplicationData.screenWidth == 480)
					{
						Graphic2D.DrawImage(ObjectsCache.pitStopButton, Platform.PITSTOP_KEY_X, Platform.PITSTOP_KEY_Y + 54, 3);
					}
					else
					{
						Graphic2D.DrawImage(ObjectsCache.pitStopButton, Platform.PITSTOP_KEY_X, Platform.PITSTOP_KEY_Y, 3);
					}
				}
			}
		}
	}

	/**
	 * Frame statistics and the engine draw need an engine. The overlay and the debug console are
	 * drawn on every call.
	 */
	public void drawGamePlay()
	{
		if (Engine.m_Engine != null)
		{
			calculateFrameRateStatistics();
			Engine.m_Engine.Draw();
		}

		draw2D();
		DebugConsole.draw();
	}

	public void drawPitStop()
	{
		drawPitStop = true;
	}

	public boolean isGamePaused()
	{
		return gamePaused;
	}

	/**
	 * Clearing the pause flag stops the pressed pause image from staying lit after play resumes.
	 */
	public void pauseGame()
	{
		gamePaused = true;
		pauseTouchKeyPressed = false;
	}

	public void playerDisconected()
	{
		netGameRuning = false;
	}

	/**
	 * A press of SoftButton1_Code or key code 8 either forwards an event to the pit stop, when its
	 * state is 1, or fires the wing nitro if its level is at least 1 and the kart allows it. A
	 * press of SoftButton2_Code only marks pause as pressed. The pause itself and the in-game menu
	 * come on its release.
	 */
	public void processKeyCommand(KeyCommand keyCommand)
	{
		if (Engine.m_Engine != null)
		{
			if (keyCommand.pressed)
			{
				if (UIScreen.GetCurrentScreen() == null && Engine.m_Engine != null && (keyCommand.keyCode == ApplicationData.SoftButton1_Code || keyCommand.keyCode == 8))
				{
					if (Engine.pitStopGame.pitStopState == 1)
					{
						Engine.pitStopGame.Event();
					}
					else
					{
						if (((HumanKart)Engine.getLocalPlayer()).getNitro2Level() >= 1 && ((HumanKart)Engine.getLocalPlayer()).canUseWing())
							((HumanKart)Engine.getLocalPlayer()).launchNitro2();
					}
				}
				else if (keyCommand.keyCode != 6 && UIScreen.GetCurrentScreen() == null)
				{
					if (keyCommand.keyCode == ApplicationData.SoftButton2_Code)
					{
						pauseTouchKeyPressed = true;
					}

				}
			}
			else
			{
				// Releases count only when no UI screen is open, so closing a menu with this key
				// does not pause again at once.
				if (UIScreen.GetCurrentScreen() == null)
				{
					if (keyCommand.keyCode == ApplicationData.SoftButton2_Code)
					{
						pauseTouchKeyPressed = false;
						pauseGame();
						UIScreen.SetCurrentScreen(new InGameMainMenu());
					}
				}

			}
		}
	}

	/**
	 * While pitStopState is 1, every press goes to the pit-stop event and no key is hit-tested.
	 * Otherwise each control is tested against an inclusive rectangle.
	 */
	public void processTouchCommand(TouchCommand touchCommand)
	{
		if (Engine.m_Engine != null)
		{
			if (touchCommand.onPressed)
			{
				int top = Platform.VIRT_KEY_LR_Y;
				int bottom = top + ObjectsCache.virtKeyLeft[0].GetHeight();
				int left = Platform.VIRT_KEY_LR_X;
				int right = left + ObjectsCache.virtKeyLeft[0].GetWidth();

				if (Engine.pitStopGame.pitStopState == 1)
				{
					Engine.pitStopGame.Event();
				}
				else
				{
					if (Options.inputDevice == Options.TOUCH_DEVICE)
					{
						if (touchCommand.areaY >= top && touchCommand.areaY <= bottom)
						{
							if (touchCommand.areaX >= left && touchCommand.areaX <= right)
							{
								leftTouchKeyPressed = true;
								// Pressing one steering key clears the other, so at most one
								// direction is held.
								rightTouchKeyPressed = false;
							}
						}
						// The right key's rectangle mirrors the left key from the right edge of
						// the screen and reuses the same top and bottom.
						left = ApplicationData.screenWidth - Platform.VIRT_KEY_LR_X - ObjectsCache.virtKeyRight[0].GetWidth();
						right = left + ObjectsCache.virtKeyRight[0].GetWidth();
						if (touchCommand.areaY >= top && touchCommand.areaY <= bottom)
						{
							if (touchCommand.areaX >= left && touchCommand.areaX <= right)
							{
								rightTouchKeyPressed = true;
								leftTouchKeyPressed = false;
							}
						}
					}
					top = Platform.VIRT_KEY_DOWN_Y;
					bottom = top + ObjectsCache.virtKeyDown[0].GetHeight();
					left = Platform.VIRT_KEY_DOWN_X;
					right = left + ObjectsCache.virtKeyDown[0].GetWidth();
					if (touchCommand.areaY >= top && touchCommand.areaY <= bottom)
					{
						if (touchCommand.areaX >= left && touchCommand.areaX <= right)
						{
							downTouchKeyPressed = true;
						}
					}
					top = Platform.VIRT_KEY_DOWN_Y;
					bottom = top + ObjectsCache.virtKeyDown[0].GetHeight();
					// Uses the same shifted x as the second down key in draw2D, so both down keys
					// set the same flag.
					left = Platform.VIRT_KEY_DOWN_X + ApplicationData.screenWidth * 2 / 3 + ObjectsCache.virtKeyDown[1].GetWidth() / 11;
					right = left + ObjectsCache.virtKeyDown[0].GetWidth();
					if (touchCommand.areaY >= top && touchCommand.areaY <= bottom)
					{
						if (touchCommand.areaX >= left && touchCommand.areaX <= right)
						{
							downTouchKeyPressed = true;
						}
					}

					top = Platform.VIRT_KEY_KERS_Y;
					bottom = top + ObjectsCache.virtKeyKers[0].GetHeight();
					left = ApplicationData.screenWidth - ObjectsCache.virtKeyKers[1].GetWidth() * 2;
					right = left + ObjectsCache.virtKeyKers[0].GetWidth();
					if (touchCommand.areaY >= top && touchCommand.areaY <= bottom)
					{
						if (touchCommand.areaX >= left && touchCommand.areaX <= right)
						{
							// Touching the nitro key also hides the nitro notification.
							kersTouchKeyPressed = true;
							HUDNitroNotification.isToShow = false;
						}
					}

					// The pause zone is the pause image's area in the bottom-left corner. The y
					// test is strict, so the top row of the image does not count.
					if (UIScreen.GetCurrentScreen() == null && (touchCommand.areaY) > (ApplicationData.screenHeight - ObjectsCache.menuSbPAUSE.GetHeight()) && touchCommand.areaX < ObjectsCache.menuSbPAUSE.GetWidth())
					{
						pauseTouchKeyPressed = true;
					}

					// The pit-stop rectangle is centred on PITSTOP_KEY_X and py. It reacts only
					// while the button is shown, and it starts the pit stop at once, on press.
					int sx = Platform.PITSTOP_KEY_X - ObjectsCache.pitStopButton.GetWidth() / 2;
					int dx = Platform.PITSTOP_KEY_X + ObjectsCache.pitStopButton.GetWidth() / 2;
					int py = Platform.PITSTOP_KEY_Y + (ApplicationData.screenWidth == 320 ? 25 : (ApplicationData.screenWidth == 480 ? 54 : 0));
					int sy = py - ObjectsCache.pitStopButton.GetHeight() / 2;
					int dy = py + ObjectsCache.pitStopButton.GetHeight() / 2;

					if (touchCommand.areaX >= sx && touchCommand.areaX <= dx)
					{
						if (touchCommand.areaY >= sy && touchCommand.areaY <= dy && drawPitStop && PitStopGame.isNotActivatePitStop)
						{
							Engine.m_Engine.startPitStop();
							pitStopTouchKeyPressed = true;
						}
					}
				}
			}
			else
			{
				// The pause opens only if the press was recorded on the pause button and the
				// release also lands on it. Sliding off the button cancels the pause.
				if (UIScreen.GetCurrentScreen() == null && pauseTouchKeyPressed && (touchCommand.areaY) > (ApplicationData.screenHeight - ObjectsCache.menuSbPAUSE.GetHeight()) && touchCommand.areaX < ObjectsCache.menuSbPAUSE.GetWidth())
				{
					pauseTouchKeyPressed = false;
					pauseGame();
					UIScreen.SetCurrentScreen(new InGameMainMenu());
				}
				else
				{
					if (Options.inputDevice == Options.TOUCH_DEVICE)
					{
						// A release clears only the steering flag for the half of the screen where
						// the finger lifted. On a 480 px screen, lifting at x = 100 clears left
						// and leaves right held.
						if (touchCommand.areaX < (ApplicationData.screenWidth / 2))
						{
							leftTouchKeyPressed = false;
						}
						else
						{
							rightTouchKeyPressed = false;
						}
					}
					// Down and nitro are cleared on any release, wherever it lands.
					downTouchKeyPressed = false;
					kersTouchKeyPressed = false;
					if (UIScreen.GetCurrentScreen() == null && (touchCommand.areaY) > (ApplicationData.screenHeight - ObjectsCache.menuSbPAUSE.GetHeight()) && touchCommand.areaX < ObjectsCache.menuSbPAUSE.GetWidth())
					{
						pauseTouchKeyPressed = false;
					}
				}
			}
		}
	}

	public void resumeGame()
	{
		gamePaused = false;
		pauseTouchKeyPressed = false;
	}

	public void serverTerminated()
	{
		netGameRuning = false;
	}

	public void showNitroFirstTime()
	{
	}

	/**
	 * Replaces any current engine with a freshly initialised one.
	 */
	public void startGame()
	{
		Engine.m_Engine = new Engine();
		Engine.m_Engine.Init();

		generalGameMode = GAME_MODE_MAIN_MENU;
	}

	public void stopGame()
	{

	}

	/**
	 * Any exception from storing is caught and logged, so a failed save never reaches the caller.
	 */
	public void storeGameState()
	{
		Log.DEBUG_LOG(1, "AppCanvas::storeGameState()");
		try
		{
			storeGame();
		}
		catch (Exception e)
		{
			Log.DEBUG_LOG(4, "AppCanvas::storeGameState() : SERIALIZATION FAILED!");
		}
	}

	public void unDrawPitStop()
	{
		drawPitStop = false;
	}

	/**
	 * The engine gets the step in whole milliseconds: time 0.016 becomes 16. The flash timer
	 * advances even when no engine exists.
	 */
	public void update(float time)
	{
		nitroReadyFlashTime += time;

		if (Engine.m_Engine != null)
		{
			Engine.m_Engine.m_nDeltaTime = (int)(1000 * time);

			// read keys
			ApplicationData.isLeftPressed();
			ApplicationData.isRightPressed();
			ApplicationData.isDownPressed();
		}
	}

	/**
	 * Returns false only when paused. When DebugConsole.debug_switch_logic is off, nothing
	 * advances, yet the method still returns true. When it is on, update runs timeMultiplayer
	 * times and then the engine takes a single Step.
	 */
	public boolean updateLogic(float time)
	{
		Log.DEBUG_LOG(2, "Game.updateLogic");
		if (isGamePaused())
		{
			return false;
		}
		else if (DebugConsole.debug_switch_logic)
		{
			for (int i = 0; i < timeMultiplayer; i++)
			{
				update(time);
			}
			if (Engine.m_Engine != null)
			{
				Engine.m_Engine.Step();

			}
		}
		return true;
	}

}
