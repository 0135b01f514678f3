/*
 * Runs one race from setup to finish: it picks random weather, reads a track level from a stream,
 * builds the human kart and bot grid for a championship qualifying lap, a championship round, a
 * single race or a tutorial, and then advances and draws the race each frame. Nearly all race
 * state is static and shared (kart, players, gl, pit-stop counters, weather flags), and the
 * constructor publishes the instance in m_Engine. The call order is Init first, then Load or
 * LoadTutorial to build the track, then StartGame to enter the starting state, and after that Step
 * and Draw on every frame. quickUpdate and quickUpdateCrash end a race early by inventing finish
 * times for karts that have not finished.
 */
package calsalio.engine;

import calsalio.core.ApplicationData;
import calsalio.core.Log;
import calsalio.core_gui.UIScreen;
import calsalio.graphic2d.Graphic2D;
import calsalio.graphic3d.Graphics3D;
import calsalio.gui.CarDestroyedScreen;
import calsalio.gui.Career;
import calsalio.gui.DebugConsole;
import calsalio.gui.EditChampionshipsUserName;
import calsalio.gui.SelectDriver;
import calsalio.gui.SelectGameMode;
import calsalio.gui.SelectTeam;
import calsalio.gui.SelectTrack;
import calsalio.gui.TutorialScreen;

import com.mitevik.championshipracing2013.FileManager;
import com.mitevik.championshipracing2013.Options;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Random;

public class Engine {
	
	/**
	 * Indexed by team ID through getSkinFromTeamID, so with 12 entries any team ID outside 0..11
	 * throws ArrayIndexOutOfBoundsException.
	 */
	private static int[] teamToSkinID = { 5, 3, 11, 4, 6, 10, 0, 7, 8, 2, 1, 9 };
	
	public static int	m_nDivideScale = 1;
	public static Engine	m_Engine = null;
	public int			m_nCurrentTime;
	public int			m_nDeltaTime;
	public static float deltaTime;
	public static CGRainSystem rainSystem = new CGRainSystem();
	public static float				timeMultiplayer = 1.0f;
	public static boolean			stopAndGo =	false;
	public static Kart  			kart = null;
	public static GameLevel gl = null;
	public static LevelMap2D 		levelMap = null;
	public static SortVector 		players = null;
	public static SortVector 		championshipsResults = new SortVector(new CompareChampionshipResults());
	public static int maxNumLaps = 0;
	public static PitStopGame  	pitStopGame = new PitStop();
	public static int   pitStopCounter = 0;
	public static int   lastPitStopLap = -1;
	public static boolean			noCollisions = true;
	public static int 				achievementsCounter = 0;
	public static int 				currentTrackID;
	/**
	 * Indexed by track or race ID, and when an entry is true RandomWeather forces weatherState to
	 * 0 for that race.
	 */
	private static boolean [] itsNight = new boolean [20];				// It is Night at race
	private static boolean itsSummer;							// It is Summer at race
	private static boolean hasRain;
	private static boolean hasFlares;
	/**
	 * Uses the codes from RandomWeather: 0 is clear with flares, 1 is no rain and no flares, 2 is
	 * rain.
	 */
	public static int 		weatherState = 0; 
	
	private boolean					m_bInit =	false;
	public IGameState		currentGameState = null;			// Current FSM state

	
	
	public static Bot				tutorialBot;

	
	
	public static void RandomWeather()
	{	
		// The roll is 0..99, so rain has a 10% chance, state 1 covers rolls 10..39 (30%) and state
		// 0 covers the other 60%; a roll of 25 gives state 1.
		weatherState = (new Random()).nextInt(100);
		if (weatherState < 10) 
			weatherState = 2; // rain
		else
			if (weatherState < 40) 
				weatherState = 1; // no rain, no flares
			else
				weatherState = 0; // clear, with flares
		
		if (SelectGameMode.selectedGameMode == 1)
		{
			int track =	Career.raceID;
			// A negative race ID is clamped to 0 so the itsNight lookup cannot fail, so raceID -1
			// reads entry 0.
			if (track <	0) track = 0;
			if (itsNight[track])
				weatherState = 0;
		}
		else
		{
			if (itsNight[SelectTrack.selectedTrack])
				weatherState = 0;
		}
		// Turns the chosen state into the three flags that isItSummer, isItRaining and draw2D read
		// later.
		if (weatherState == 0)
		{
			itsSummer = true;
			hasRain	= false;
			hasFlares = true;		
		}
		else
		if (weatherState ==	1)
		{
			itsSummer = true;
			hasRain	= false;
			hasFlares = false;			
		}
		else
		if (weatherState ==	2)
		{
			itsSummer = false;
			hasRain	= true;
			hasFlares =	false;			
		}
	}

	
	
	
	public Engine()
	{
		// Each new Engine replaces the static reference, so m_Engine always points at the one
		// built most recently.
		m_Engine	= this;
	}

	
	
	public void	Destroy()
	{
		m_bInit	= false;

		Log.DEBUG_LOG(16, "Engine.Destroy...");
	}
	
	
	
	public void	Init()
	{
		m_bInit	= true;

		
		Log.DEBUG_LOG(16, "Engine.Init...");

		m_nDeltaTime = 0;
		m_nCurrentTime = 0;

		// The particle setup scales with screen width, so a 480-pixel-wide screen passes 60.
		rainSystem.Init(ApplicationData.screenWidth / 8);
	}

	
	
	public void	Load(int trackID)
	{
		m_nDeltaTime = 0;
		m_nCurrentTime = 0;
		// The cameras are reset and camera 2 is made active before the track is built, and the
		// pit-stop code later switches to camera 6.
		CameraManager.initialize();
		CameraManager.setActiveCamera(2);
		InitTrack(trackID);
	}
	

	
	public void	LoadTutorial(int trackID)
	{
		m_nDeltaTime = 0;
		m_nCurrentTime = 0;
		CameraManager.initialize();
		CameraManager.setActiveCamera(2);
		InitTrackTutorial(trackID);
	}

	
	
	public void	StartGame()
	{
		m_nDeltaTime = 0;
		m_nCurrentTime = 0;
		stopAndGo	= false;
		// Uses currentTrackID, which InitTrack sets, so Load must run before StartGame.
		EnterState(new StartCompetitionGameState(currentTrackID));
	}

	
	
	public void	EnterState(IGameState state)
	{
		Log.DEBUG_LOG(1, "AppCanvas::EnterState()");
		// The old state's OnLeave runs before the new state's OnEnter, and currentGameState is
		// only reassigned after OnEnter returns, so during OnEnter the previous state is still
		// current.
		if (currentGameState != null)
			currentGameState.OnLeave();
		state.OnEnter();
		currentGameState =	state;
	}

	
	
	public static Kart getLocalPlayer()
	{
		return kart;
	}

	
	
	private int	getSkinFromTeamID(int	teamID)
	{
		return teamToSkinID[teamID];
	}

	
	
	private static String[] levelNames = 
	{
		"/abu_dhabi.be", 		
		"/australia.be", 		
		"/belgium.be", 			
		"/china.be", 			
		"/spain.be", 			
		"/monaco.be", 			
		"/turkey.be", 			
		"/canada.be", 			
		"/valencia.be", 		
		"/silverstone.be",
		"/nurburgring.be",		
		"/budapest.be",			
		"/malaysia.be",			
		"/monza.be",			
		"/singapore.be",		
		"/japan.be",			
		"/korea.be",			
		"/brasil.be",			
		"/india.be"				
	};
	
	
	
	public void InitTrack(int	trackID)
	{
		// Resets the per-race counters before loading, and unlike the tutorial path it also clears
		// achievementsCounter.
		currentTrackID = trackID;
		pitStopCounter = 0;
		noCollisions = true;
		lastPitStopLap = -1;
		achievementsCounter = 0;
		try
		{
			// The background depends on the current weatherState, so only weather chosen before
			// this call affects the new track.
			EngineObjectsCache.loadBackground(trackID, weatherState);
			System.out.println("TRACK ID = " + trackID + "   LEVEL NAME = " + levelNames[trackID]);
			
			// levelNames has 19 entries, so trackID must be 0..18; an index outside that range
			// throws inside the try block and goes to the catch below.
			InputStream is = FileManager.OpenFile(levelNames[trackID]);
			DataInputStream dis = new DataInputStream(is);		
				
			gl = GameLevel.createFromStream(dis);
			
			dis.close();
			
			// Game mode 1 is the championship and sets currentGameMode 3, while any other mode
			// sets 2; maxNumLaps is set first because the builders pass it to the CompareKarts
			// comparator.
			if (SelectGameMode.selectedGameMode == 1)
			{
				maxNumLaps = UserData.numLaps;
				UserData.currentGameMode = 3;
				createChampionships();
			}
			else
			{
				maxNumLaps = UserData.numLaps;
				UserData.currentGameMode = 2;
				createSingleCompetition();
			}
		}
		catch (Exception e)
		{
			Log.DEBUG_LOG(16, "Error when loading level Init Track");
			e.printStackTrace();
		}
	}
	
	
	
	public void InitTrackTutorial(int  trackID)
	{

		currentTrackID = trackID;
		pitStopCounter = 0;
		noCollisions = true;
		lastPitStopLap = -1;
		try
		{
			EngineObjectsCache.loadBackground(trackID, weatherState);
			System.out.println("TRACK ID = " + trackID + "   LEVEL NAME = " + levelNames[trackID]);

			InputStream is = FileManager.OpenFile(levelNames[trackID]);
			DataInputStream dis = new DataInputStream(is);		
			

			gl = GameLevel.createFromStream(dis);

			
			dis.close();		


			maxNumLaps = UserData.numLaps;
			UserData.currentGameMode = 2;
			createTutorial();
		}
		catch (Exception e)
		{
			Log.DEBUG_LOG(16, "Error when loading level");
			e.printStackTrace();
		}
	}
	
	private void createChampionships()
	{
		// Resetting the pit-stop state makes isInPitstop false at the start of the race.
		pitStopGame.pitStopState = 0;
		if (Career.isQualificationRound)
			createChampionshipsQualifications();
		else
			createChampionshipsRound();
		getLocalPlayer().setCurrentTrack(gl.road.getNumTracks()-1);
	}
	
	
	
	private void createChampionshipsQualifications()
	{
		// A qualifying session counts a single lap, and only the human kart is added here;
		// randomQualificationTimes can append bots to this same vector later.
		players	= new SortVector(new CompareKarts(1, gl.road.tracks.size()));
		
		kart = new HumanKart();
		kart.startID = 0;
		
		float[]	pos = new float[3];
		
		// The human kart takes starting slot 19, the same slot it uses in a single race and in the
		// tutorial.
		gl.getStartingPosition(pos, 19);
		kart.setPosition(pos[0], 0, pos[1]);

		// The driver ID is team*2 plus driver, so team 3, driver 1 gives 7.
		kart.setDriverID(Career.teamID * 2 + Career.driverID);
		kart.setNick(EditChampionshipsUserName.playerNick);
		kart.setSkin(getSkinFromTeamID(Career.teamID));

		players.addElement(kart);
		maxNumLaps = 1;
		getLocalPlayer().setCurrentTrack(gl.road.getNumTracks()-1);
	}
	
	
	
	/**
	 * Rows are indexed by dificultyLevelAvailable (0..2) and columns by grid slot or driver index
	 * (0..19). Row 0 is flat at 1.0, while rows 1 and 2 fall from 5.8 to 2.0 in steps of 0.2, so
	 * karts nearer the front get the larger multiplier.
	 */
	private float[][] botQRAcceleration = 
	{
		//DIFICULTY 0
		{ 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f,
		  1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f
		},
		//DIFICULTY 1
		{ 5.8f, 5.6f, 5.4f, 5.2f, 5.0f, 4.8f, 4.6f, 4.4f, 4.2f, 4.0f,
		  3.8f, 3.6f, 3.4f, 3.2f, 3.0f, 2.8f, 2.6f, 2.4f, 2.2f, 2.0f
		},
		//DIFICULTY 2              
		{ 5.8f, 5.6f, 5.4f, 5.2f, 5.0f, 4.8f, 4.6f, 4.4f, 4.2f, 4.0f,
		  3.8f, 3.6f, 3.4f, 3.2f, 3.0f, 2.8f, 2.6f, 2.4f, 2.2f, 2.0f
		},
	};
	
	
	
	/**
	 * Each row falls by 0.01 per column, starting at 0.50, 0.70 or 0.80 for difficulty 0, 1 or 2,
	 * so difficulty 2 in slot 3 gives 0.77.
	 */
	private float[][] botQRVelocity = 
	{
		//DIFICULTY 0
		{ 
			0.50f, 0.49f, 0.48f, 0.47f, 0.46f, 0.45f, 0.44f, 0.43f, 0.42f, 0.41f,
			0.40f, 0.39f, 0.38f, 0.37f, 0.36f, 0.35f, 0.34f, 0.33f, 0.32f, 0.31f 
		},
		//DIFICULTY 1
		{ 
			0.70f, 0.69f, 0.68f, 0.67f, 0.66f, 0.65f, 0.64f, 0.63f, 0.62f, 0.61f,
			0.60f, 0.59f, 0.58f, 0.57f, 0.56f, 0.55f, 0.54f, 0.53f, 0.52f, 0.51f 
		},
		//DIFICULTY 2
		{ 
			0.80f, 0.79f, 0.78f, 0.77f, 0.76f, 0.75f, 0.74f, 0.73f, 0.72f, 0.71f,
			0.70f, 0.69f, 0.68f, 0.67f, 0.66f, 0.65f, 0.64f, 0.63f, 0.62f, 0.61f 
		},
	};
	
	private void createChampionshipsRound()
	{
		pitStopGame.pitStopState = 0;
		//we have to lay out all players
		//create them
	
		float[] pos = new float[3];
	
		players	= new SortVector(new CompareKarts(maxNumLaps, gl.road.tracks.size()));

		int startID = 1;
	
		// Walks driver indices 0..18, makes the one that matches the player's driver ID the human
		// kart, and makes every other index a bot.
		for (int	i =	0; i <	19 * 1; i++)
		{
			if (Career.teamID * 2 + Career.driverID == i)
			{
				//this is the local player
				kart = new HumanKart();
				kart.startID = 0;

				kart.setDriverID(Career.teamID * 2 + Career.driverID);
				kart.setNick(EditChampionshipsUserName.playerNick);
			
				players.addElement(kart);

				kart.setSkin(getSkinFromTeamID(Career.teamID));
				// The grid slot comes from the qualifying results, and it also indexes the bot
				// tables, so it must be in 0..19.
				int pozID = Career.findQualificationPosForDriver(i);
			
				gl.getStartingPosition(pos, pozID);
				kart.setPosition(pos[0], 0, pos[1]);
			
				Log.DEBUG_LOG(32, "Kart placement:" + pos[0] + "," + pos[2]);
			}
			else
			{
				Bot bot = new Bot();
				
				int teamID = i / 2;
				// For example, i=7 gives team 3, driver 1, which looks up the key
				// "ID_SHORT_NAME_4_2".
				int driverID = i % 2;
				bot.setDriverID(i);
				bot.setNick(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_SHORT_NAME_" + (teamID+1) + "_" + (driverID+1)));
				// Bots are numbered 1, 2, 3 and so on in loop order, and the human kart keeps
				// startID 0.
				bot.startID = startID;

				startID++;

				bot.setSkin(i);
				// Every bot starts from the player's current car power and momentum, which are
				// then scaled by the tables for its grid slot.
				CareerKart	requiredKart = Career.getKart(Career.currentKart);

				float	speed = requiredKart.power;
				float	accel =	requiredKart.momentum;

				bot.setSpeed(0.0f);
				
				int	pozID = Career.findQualificationPosForDriver(i);

				gl.getStartingPosition(pos, pozID);
				bot.setPathLRFactor(pos[2]);	
				bot.setPosition(pos[0], 0, pos[1]);
				
				// The maximum speed is stored as a negative value, as in the tutorial bot; at
				// difficulty 1 in slot 0 it is -(topSpeed*0.70).
				bot.setMaxSpeed(
						-Career.getTopSpeed(speed) * botQRVelocity
								[Career.dificultyLevelAvailable][pozID]);
				
				bot.setAcceleration(Career.getTopAccel(accel) * botQRAcceleration[Career.dificultyLevelAvailable][pozID]);
				players.addElement(bot);
				
				Log.DEBUG_LOG(32, "Bot:" + i + " MaxSpeed:" + Career.getBotMaxSpeed(i, Career.raceID) + 
																											" MaxAcc:" + Career.getBotAcceleration(i, Career.raceID));
			}
		}	
		
		// A championship round runs 3 laps no matter what UserData.numLaps holds.
		maxNumLaps = 3;

		getLocalPlayer().setCurrentTrack(gl.road.getNumTracks()-1);
	}

	
	//create basic info for playing a race
	private	void createSingleCompetition()
	{
		float[]	pos	= new float[3];
		players	= new SortVector(new CompareKarts(maxNumLaps, gl.road.tracks.size()));
		//local	driver
		kart = new HumanKart();
		// The human kart sits in slot 19, while the bots fill slots 0 upward through the local
		// startID counter.
		gl.getStartingPosition(pos, 19);
		kart.setPosition(pos[0], 0, pos[1]);
		kart.startID =	0;
		kart.setDriverID(SelectTeam.selectedTeam * 2 + SelectDriver.driverID);
		kart.setNick(EditChampionshipsUserName.playerNick);
		players.addElement(kart);
		kart.setSkin(getSkinFromTeamID(SelectTeam.selectedTeam));
		
		CareerKart	requiredKart = Career.getKart(Career.currentKart);

		float speed	= requiredKart.power;
		float accel	= requiredKart.momentum;

		int count =	0;
		int	startID	= 0;
		// Builds 18 bots by skipping the human's index. The tables are indexed by driver index i,
		// not by grid slot, so if the human is index 4, bots 0..3 take slots 0..3 and bot 5 takes
		// slot 4.
		for (int	i =	0; i <	19; i++)
		{
			if (i == SelectTeam.selectedTeam * 2 + SelectDriver.driverID) continue;
			
			if (count	== Career.currentKart) 
				count++;
			
			Bot bot = new Bot(); 

			bot.startID = i+1;
			int teamID = i / 2;
			int driverID = i % 2;
			bot.setNick(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_SHORT_NAME_" + (teamID+1) + "_" + (driverID+1)));
			bot.setSkin(i);

			bot.setDriverID(i);
			bot.setSpeed(0.0f);
			bot.setMaxSpeed(-Career.getTopSpeed(speed) * botQRVelocity[Career.dificultyLevelAvailable][i]);
			bot.setAcceleration(Career.getTopAccel(accel) * botQRAcceleration[Career.dificultyLevelAvailable][i]);
			gl.getStartingPosition(pos, startID++);
			bot.setPathLRFactor(pos[2]);	
			bot.setPosition(pos[0], 0, pos[1]);
			players.addElement(bot);
		}	
		// Only the single-race path builds the 2D level map, with 19 entries.
		levelMap = new LevelMap2D(19, Road.naviPoints);
		maxNumLaps = UserData.numLaps;
		getLocalPlayer().setCurrentTrack(gl.road.getNumTracks()-1);
		
		// Clears the qualifying flag so a later championship setup does not take the qualifying
		// branch because of this race.
		Career.isQualificationRound = false;
	}
	
	
	private void createTutorial()
	{
		float[]	pos	= new float[3];
		players	= new SortVector(new CompareKarts(maxNumLaps, gl.road.tracks.size()));
		
		//local	driver
		kart = new HumanKart();
		gl.getStartingPosition(pos, 19);
		kart.setPosition(pos[0], 0, pos[1]);
		kart.startID =	0;
		// The driver ID comes from the menu selection unless the game is in championship mode, but
		// the nickname always comes from the menu selection.
		int index = SelectTeam.selectedTeam*2 + SelectDriver.driverID;
		if (SelectGameMode.selectedGameMode == 1)
		{
			index = Career.teamID * 2 + Career.driverID;
		}
		kart.setDriverID(index);
		kart.setNick(
				ApplicationData.lp.getTranslatedString(Options.languageID, 
						"ID_SHORT_NAME_" + (SelectTeam.selectedTeam+1) + "_" + (SelectDriver.driverID+1)));
		players.addElement(kart);
		kart.setSkin(Career.currentKart);
		
		CareerKart	requiredKart = Career.getKart(Career.currentKart);

		float speed	= requiredKart.power;
		float accel	= requiredKart.momentum;

		int count =	0;
		
		// count starts at 0 and becomes 1 only when currentKart is 0, so the bot's skin never
		// equals the player's skin of 0; with currentKart 3 the bot uses skin 0.
		if (count	== Career.currentKart){
			count++;
		}

		Bot bot1 = new Bot();
		tutorialBot = bot1;
		bot1.startID = 1;
		int	driverID = 1;


		int teamID = 0;

		String nick = ApplicationData.lp.getTranslatedString(Options.languageID, "ID_SHORT_NAME_" + (teamID+1) + "_" + (driverID+1));
		
		bot1.setNick(nick);
		bot1.setSkin(count);
		bot1.setDriverID(1);
		// The bot starts already moving at -0.3, uses the player's car power reduced by 0.23 and
		// momentum reduced by 0.07, and takes grid slot 0.
		bot1.setSpeed(-0.3f);
		bot1.setMaxSpeed(-Career.getTopSpeed(speed - 0.2f-0.03f));
		bot1.setAcceleration(Career.getTopAccel(accel - 0.07f));
		
		gl.getStartingPosition(pos, 0);
		bot1.setPathLRFactor(pos[2]);	
		bot1.setPosition(pos[0], 0, pos[1]);
		players.addElement(bot1);
		
		maxNumLaps = UserData.numLaps;
	}
	


	// Restart the current race: the same track again from the start.
	public void RestartLevel()
	{
		// weatherState is not rolled again here, so the restarted race keeps the same weather.
		CleanTrack();
		Load(currentTrackID);
		StartGame();
	}

	public static Bot getTutorialOpponent()
	{
		return tutorialBot;
	}
	
	/**
	 * Every step checks for null first, so calling this twice, or before any track was loaded,
	 * does nothing.
	 */
	public void	CleanTrack()
	{
		kart = null;
		if (players	!= null)
		{
			players.removeAllElements();
		}
		players	= null;

		levelMap = null;
		
		if (gl != null)
		{
			gl.clean();
		}
		gl = null;
	}

	
	
	public static boolean isInPitstop()
	{
		// Any positive pit-stop state counts, while isInPitstopHard below accepts only states 1
		// and 2.
		return pitStopGame.pitStopState > 0;
	}

	
	
	public static boolean isInPitstopHard()
	{
		return (pitStopGame.pitStopState == 1) ||
			(pitStopGame.pitStopState == 2);
	}

	
	
	private void drawBackground(Graphics3D g3d)
	{
	}

	
	
	/**
	 * Every kart that has not finished, the local one included, gets the local player's total time
	 * plus a tenth of the pole time plus a random 0..20000. With a local total of 90000 and a pole
	 * time of 800000, that gives 170000 to 190000. The lap count is then set to the maximum and
	 * the list is sorted again.
	 */
	public boolean quickUpdate(float	deltaTime)
	{
		players.sort();

		Random rand	= new Random();

		int trackID = SelectTrack.selectedTrack;
		
		if (SelectGameMode.selectedGameMode == 1)
		{
			trackID = Career.raceID;
		}

		for (int i = 0; i <	players.size(); i++)
		{
			Kart kart = (Kart) players.elementAt(i);

			if (kart.numFinishedLaps < maxNumLaps)
			{
				long	time = getLocalPlayer().totalTime + Career.polePositionTime[trackID]/10;

				time += (long) (rand.nextFloat() * 20000.0f);
				kart.totalTime = time;
				kart.lapTime = 0;
				kart.numFinishedLaps = (byte)maxNumLaps;
			}
		}
		
		players.sort();
		return true;
	}

	
	
	/**
	 * Every unfinished kart has (pole time plus a random 0..20000) multiplied by its remaining
	 * laps added to its total; with a pole of 80000, a random value of 5000 and 2 laps left, that
	 * adds 170000. The local kart's time is then set to 99999999 and its lap count restored, so it
	 * sorts behind the other finishers.
	 */
	public boolean quickUpdateCrash(float deltaTime)
	{

		players.sort();

		Kart localKart = getLocalPlayer();
		int	oldNumFinishedLaps = localKart.numFinishedLaps;
		Random rand = new Random();
		
		int trackID = SelectTrack.selectedTrack;
		
		if (SelectGameMode.selectedGameMode == 1)
		{
			trackID = Career.raceID;
		}
		
		for (int	i =	0; i <	players.size(); i++)
		{
			Kart kart = (Kart) players.elementAt(i);
			
			if (kart.numFinishedLaps < maxNumLaps)
			{
				long time =	Career.polePositionTime[trackID]; 
				
				int diffLaps = maxNumLaps - kart.numFinishedLaps;
				time +=	(long) (rand.nextFloat()*20000.0f);
				time *=	diffLaps;
				kart.totalTime += time;
				kart.lapTime = 0;
				kart.numFinishedLaps = (byte)maxNumLaps;
			}
		}
		
		localKart.totalTime	= 99999999;
		localKart.numFinishedLaps = (byte)oldNumFinishedLaps;
		
		players.sort();
		
		return true;
	}
	
	
	//fill the field with bots having random qualification times
	public static void randomQualificationTimes(long start_pole, long pole_slow)
	{
		Random rand	= new Random();

		for (int	i =	0; i <	19 * 1; i++)
		{
			if (i == Career.teamID * 2 + Career.driverID) continue;

			Bot bot = new Bot();
			
			
			int teamID = i / 2;
			int driverID = i % 2;
			bot.setNick(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_SHORT_NAME_" + (teamID+1) + "_" + (driverID+1)));
			bot.setDriverID(i);
			bot.numFinishedLaps = 1;

			float rnd = rand.nextFloat();

			bot.totalTime = (long)(start_pole * rnd + (1.0f - rnd) * pole_slow);

			players.addElement(bot);
		}
		players.sort();
	}
	
	
	
	/**
	 * The static copy lets other code read the current step length.
	 */
	public void	update(float deltaTime)
	{
		Engine.deltaTime = deltaTime;
		
		players.sort();
		
		for (int i = 0; i <	players.size(); i++)
		{
			Kart kart = (Kart) players.elementAt(i);

			if (stopAndGo)
			{
				// During stop-and-go each kart's lap time also grows by the step in milliseconds,
				// so 0.1 s adds 100.
				long dt = (long) (deltaTime * 1000.0f);
				kart.increaseLapTime(dt);
			}
			kart.update(deltaTime);
		}
		HumanKart localKart = (HumanKart) getLocalPlayer();
		// The car-destroyed check only runs when no tutorial is active (status 0), and it pauses
		// the game before showing the screen.
		if (TutorialScreen.tutorialStatus == 0)
			if (localKart.isCarFailed())
			{
				ApplicationData.getGame().pauseGame();
				CarDestroyedScreen destroyed = new CarDestroyedScreen();
				destroyed.setParent(null);
				UIScreen.SetCurrentScreen(destroyed);
			}
	}

	
	
	public void	draw3D(Graphics3D g3d)
	{
		drawBackground(g3d);
		
		// With the debug 3D switch off, only the background call, which draws nothing, runs.
		if (!DebugConsole.debug_switch_3D)
			return;
		
		gl.render(g3d);

		// render ALL karts
		for (int i = 0; i < players.size(); i++)
		{
			Kart kart = (Kart) players.elementAt(i);
			kart.render(g3d);
		}
	}

	
	
	public void	draw2D()
	{
		if (!ApplicationData.game.isGamePaused())
		{
			Kart	kart =	getLocalPlayer();
			// Flares are drawn only while not paused, before the first lap is finished, while the
			// kart's track index is below 4, when the level allows flares and when the weather has
			// flares.
			if ((kart.numFinishedLaps == 0) && (kart.currentTrackID < 4) && (EngineObjectsCache.levelFlares[currentTrackID]) && (hasFlares))
				LensFlare.draw();
		}


		
		if (ApplicationData.game.isGamePaused())
		{
			Graphic2D.SetColor(0);
			//apply shroud
			for(int	y =	0; y < ApplicationData.screenHeight; y += 2)
			{
				Graphic2D.DrawLine(0, y, ApplicationData.screenWidth, y); 
			}
		}
		
		
		if (ApplicationData.game.isGamePaused())
		{
			//apply shroud
			Graphic2D.SetColor(0);
			Graphic2D.FillRect(0, ApplicationData.screenHeight - 23, ApplicationData.screenWidth, 23);
		}
		
		
	}

	
	/**
	 * Splits m_nDeltaTime into 100 ms updates plus a remainder, so 250 ms gives two 0.1 s updates
	 * and one 0.05 s update. The remainder update runs even when it is 0. The whole block repeats
	 * while i is below timeMultiplayer, so 1.0 runs it once and 1.5 runs it twice. The camera and
	 * the game state then receive the full delta once.
	 */
	public boolean updateLogic()
	{
		if (DebugConsole.debug_switch_logic)
		{
			for (int i = 0; i < timeMultiplayer; i++)
			{
				int	steps =	m_nDeltaTime / 100;

				int	fstep =	m_nDeltaTime - 100 * steps;
				
				for (int j = 0; j < steps; j++)
					update(100 / (float)1000);
				
				update(fstep/(float)1000);
			}

			CameraManager.update(m_nDeltaTime / (float) 1000);
			
			if (currentGameState != null)
				currentGameState.OnUpdate((float) m_nDeltaTime / 1000);
			
			CameraManager.update();
			
			return true;
		}
		
		
		return true;
	}

	
	
	//update entire scene using delta time
	public void	Step()
	{
		// Nothing advances until Init has set m_bInit, and Destroy stops it again; the time total
		// grows by m_nDeltaTime on each step.
		if (m_bInit)
		{
			m_nCurrentTime += m_nDeltaTime;
						
			updateLogic();

			if (TutorialScreen.tutorialStatus > 0)
			{
				TutorialScreen.Step(m_nDeltaTime);
			}
		}
	}

	
	
	/**
	 * The order is 3D scene, 2D overlay, state overlay, pit stop, then debug console; any
	 * exception is logged so a failed frame does not stop the caller.
	 */
	public void	Draw()
	{
		Log.DEBUG_LOG(1, "Drawing game play screen!");
		try
		{
			draw3D(null);
			{
				if (DebugConsole.debug_switch_2D)
					draw2D();				
			}

						
			if (currentGameState != null)
				if (DebugConsole.debug_switch_2D)
				{
					currentGameState.OnDraw();
				}
			
			// The pit-stop game advances from Draw, not Step, once per drawn frame while its state
			// is positive.
			if (pitStopGame.pitStopState > 0)
			{
				updatePitStopGame();
			}

			DebugConsole.draw();	
		}
		catch (Exception ex)
		{
			Log.DEBUG_LOG(4, "AppCanvas::pain failed!");
			ex.printStackTrace();
		}		
	}
	
	
	
	public void	updatePitStopGame()
	{
		// When the pit-stop step returns 0, the local kart is stopped and its damage is cleared.
		if (pitStopGame.Step(m_nDeltaTime) == 0)
		{
			kart.speed = 0.0f;
			kart.resetDamages();
		}
	}

	
	//stop the local kart and start the pit-stop game
	public void	startPitStop()
	{
		// A pit stop starts only during stop-and-go; it halts the kart, counts the stop and
		// switches to camera 6.
		if (stopAndGo)
		{
			kart.speed = 0.0f;
			pitStopGame.Start();
			pitStopCounter++;	
			CameraManager.setActiveCamera(6);
		}
	}

	
	
	public static boolean isItNight(int level)
	{
		return itsNight[level];
	}
	
	
	
	/**
	 * Both this method and isItRaining ignore level and return the flags from the last
	 * RandomWeather call.
	 */
	public static boolean isItSummer(int level)
	{
		return itsSummer;
	}
	
	
	
	public static boolean isItRaining(int level)
	{
		return hasRain;
	}
}
