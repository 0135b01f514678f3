/*
 * Holds the whole career state of the game as static fields: the player's spendable points and
 * unlocks, per-race scores, best times, and one CareerKart plus one upgrade table per kart slot.
 * Screens read and change these fields directly. writeToStore and readFromStore move them to and
 * from a store named "Career" through serialize and deSerialize, which must write and read the
 * same fields in the same order. initializePlayerKarts, which reset calls, must have filled
 * playerKarts and kartUpgrades before any kart, upgrade or save method runs, because both start as
 * arrays of null. The stat helpers turn a progress fraction or grid position into a value by
 * linear interpolation between fixed bounds.
 */
package calsalio.gui;

import calsalio.core.Log;
import calsalio.engine.CareerKart;
import calsalio.engine.Engine;
import calsalio.engine.HUDNitroNotification;
import calsalio.engine.KartUpgrades;
import calsalio.engine.Upgrade;

import com.mitevik.championshipracing2013.BGStore;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

// Top-level class
// Used for storing all player upgrades/championship progress/track progress

public class Career {
	/**
	 * Sizes isTrackAvailable and qualificationPos and bounds the loop in checkSummerAchievement;
	 * polePositionTime and countryImageNames also hold 19 entries to match.
	 */
	public static final int NR_OF_TRACKS = 19;
	public static final int NR_OF_TEAMS = 12;
	/**
	 * Used as both dimensions of racesScore and as the length of levelWins, so changing it changes
	 * the layout that serialize writes and deSerialize expects.
	 */
	public static final int NR_OF_CHASMPIONSHIPS_GP = 19;
	/**
	 * isChampionshipsFinished compares raceID with this, so the season counts as finished once
	 * raceID reaches 19.
	 */
	public static final int NR_OF_CHASMPIONSHIPS_USERS = NR_OF_CHASMPIONSHIPS_GP;
	public static final int NR_OF_TUTORIAL_USERS = 1;

	/**
	 * Negative codes returned by upgradeKart; on success it returns currentLevel + 1 instead.
	 */
	public static final int ERROR_NO_MORE_UPGRADES = -1, ERROR_NO_ENOUGH_MONEY = -2;

	// current selected team
	public static int teamID = 0;
	public static int driverID = 0;

	/**
	 * Copied once from SelectTrack.selectedLaps when the class is initialised; later changes to
	 * that field are picked up again only by reset, and deSerialize overwrites it.
	 */
	public static int lapNo = SelectTrack.selectedLaps;

	/**
	 * Index of the current race into the first dimension of racesScore; reset sets it to -1 so
	 * getSummaryPointsForPlayer sums nothing until a race is counted.
	 */
	public static int raceID = 0;

	public static final int __START_POINTS__ = 0;

	public static final int LEVEL_ROOKIE = 0;
	public static final int LEVEL_SEMI_PRO = 1;
	public static final int LEVEL_WORLD_CLASS = 2;

	public static int currentTyre = 0;

	// used for showing what championship levels are userlocked to select
	public static int dificultyLevelAvailable = 0;

	// here you can store the achievements that the player has made so far
	public static int racesFinished = 0;
	/**
	 * Indexed by track in checkSummerAchievement, where 0 means no win is recorded for that track;
	 * reset clears every entry and the whole array is saved.
	 */
	public static int[] levelWins = new int[NR_OF_CHASMPIONSHIPS_GP];
	public static int seasonWins = 0;

	/**
	 * Championship points by finishing position: position 0 earns 25, position 1 earns 18, down to
	 * 1 point for position 9; the 24 entries cover every grid slot, so positions 10 to 23 score
	 * nothing.
	 */
	public static final int[] positionPoints =
	{
			25,18,15,12,10,8,6,4,2,1,0,0,0,0,0,0,0,0,0,0,0,0,0,0
	};

	/**
	 * Read by isLeagueAvailable; only the first entry starts true, nothing in this class changes
	 * it, and it is not part of the saved data.
	 */
	public static boolean[] availableLeagues =
	{
			true, // initially the first league should be available!
			false,
			false
	};

	// get points for a player between two races (both included)
	public static int getPointsForPlayer(int playerID, int startRace, int endRace) {
		// Sums racesScore rows startRace through endRace inclusive, e.g. startRace 2 and endRace 4
		// adds rows 2, 3 and 4 for the player; if startRace is greater than endRace the loop never
		// runs and the result is 0.
		int totalPoints = 0;
		for (int i = startRace; i <= endRace; i++) {
			totalPoints += racesScore[i][playerID];
		}
		return totalPoints;
	}

	// points a player got from the first race up to the current one
	public static int getSummaryPointsForPlayer(int playerID) {
		// Same inclusive sum from race 0 up to raceID; with raceID at -1 after reset the result is
		// 0, and raceID must stay below 19, the first dimension of racesScore.
		int totalPoints = 0;
		
		for (int i = 0; i <= raceID; i++) {
			totalPoints += racesScore[i][playerID];
		}
		return totalPoints;
	}

	/**
	 * Adds to the balance that upgradeKart spends from; p is not checked, so a negative value
	 * lowers the balance.
	 */
	public static void addPoints(int p) {
		points += p;
	}

	public static boolean checkSummerAchievement() {
		// Returns false at the first track that Engine.isItSummer reports as summer and that has
		// no win in levelWins; if every summer track has a win, or no track is summer, the result
		// is true.
		for (int i = 0; i < NR_OF_TRACKS; i++) {
			if (Engine.isItSummer(i))
			{
				if (levelWins[i] == 0)
					return false;
			}

		}
		return true;
	}

	/**
	 * One value per track index, read by getPolepositionTime; entries range from 74000 to 147000.
	 */
	public static final long[] polePositionTime =
	{
		124000,80000,147000,116000,115000,132000,111000,74000,79000,124000,144000,120000,108000,111000,114000,107000,103000,115000,123000
	};
	/**
	 * Image path per track index; the nine images are used for tracks 0 to 8, again for tracks 9
	 * to 17, and the last track uses image 5.
	 */
	public static final String[] countryImageNames =
	{
		"/track/1.png",
		"/track/2.png",
		"/track/3.png",
		"/track/4.png",
		"/track/5.png",
		"/track/6.png",
		"/track/7.png",
		"/track/8.png",
		"/track/9.png",


		"/track/1.png",
		"/track/2.png",
		"/track/3.png",
		"/track/4.png",
		"/track/5.png",
		"/track/6.png",
		"/track/7.png",
		"/track/8.png",
		"/track/9.png",
		"/track/5.png"
	};

	/**
	 * racesScore[race][player] holds the points each player got in each race; it is read by the
	 * two point-summing methods, cleared by reset and saved in full as 361 ints.
	 */
	public static int[][] racesScore = new int[NR_OF_CHASMPIONSHIPS_GP][NR_OF_CHASMPIONSHIPS_GP];
	/**
	 * Money by finishing position, 200 for position 0 falling to 10 for position 11; the remaining
	 * 13 of the 25 entries are 0.
	 */
	public static int[] positionToMoney =
	{
		200,180,160,140,120,100,80,50,40,30,20,10,0,
		0,0,0,0,0,0,0,0,0,0,0,0
	};
	/**
	 * One flag per kart slot, saved by serialize; its length of 10 matches NUM_KARTS but is set
	 * separately, and the static block below opens the first three.
	 */
	public static boolean[] isKartAvailable = new boolean[10];
	static
	{
		isKartAvailable[0] = true;
		isKartAvailable[1] = true;
		isKartAvailable[2] = true;
		for (int i = 3; i < isKartAvailable.length; i++)
			isKartAvailable[i] = false;
	}

	public static boolean[] isTrackAvailable = new boolean[NR_OF_TRACKS];
	static {
		// A new boolean array starts all false, so track 0 is the only open track until
		// unlockTrack or deSerialize changes it.
		isTrackAvailable[0] = true;
	}

	/**
	 * Twenty slots, one more than NR_OF_TRACKS; each starts at Long.MAX_VALUE so that any real
	 * time compares smaller and becomes the first best time.
	 */
	public static long[] trackBestTimes = new long[20];

	static {
		for (int i = 0; i < trackBestTimes.length; i++)
			trackBestTimes[i] = Long.MAX_VALUE;
	}

	/**
	 * Price per kart index; only indexes 0 to 3 exist and index 0 stays 0.
	 */
	public static int[] kartCosts = new int[4];
	static {
		kartCosts[1] = 2500;
		kartCosts[2] = 4000;
		kartCosts[3] = 7000;
	}

	/**
	 * points is the balance upgradeKart spends from and is saved to the store; totalPoints is
	 * cleared only by resetAll and is not part of the saved data.
	 */
	public static int 	points = 0,
						totalPoints = 0

	;

	/**
	 * qualificationPos[slot] holds the driver ID placed in that grid slot;
	 * findQualificationPosForDriver searches it.
	 */
	public static int[] qualificationPos = new int[NR_OF_TRACKS];

	public static void readFromStore() {
		// Without an engine instance nothing is loaded and every field keeps its current value.
		if (Engine.m_Engine == null)
			return;

		BGStore store = BGStore.openStoreToRead("Career");
		if (store != null) {
			try {
				DataInputStream dataIS = store.getInStream();
				// available() above 0 is the test for an existing save, so an empty store leaves
				// all defaults untouched.
				if (dataIS != null && dataIS.available() > 0) {
					deSerialize(dataIS);
				}
				store.close();
			} catch (IOException e) {
				Log.DEBUG_LOG(4, "Serialization of Career failed!");
				e.printStackTrace();
			}
		}
	}

	/**
	 * Reads fields in exactly the order serialize writes them, taking array lengths from the
	 * current arrays, so the arrays must have the same sizes as when the data was written.
	 * playerKarts must already hold CareerKart objects, because each one reads its own block.
	 */
	public static void deSerialize(DataInputStream dataIS) throws IOException {
		HUDNitroNotification.isToShow = dataIS.readBoolean();
		currentTyre = dataIS.readInt();
		dificultyLevelAvailable = dataIS.readInt();
		teamID = dataIS.readInt();
		driverID = dataIS.readInt();
		lapNo = dataIS.readInt();
		raceID = dataIS.readInt();
		seasonWins = dataIS.readInt();
		points = dataIS.readInt();
		racesFinished = dataIS.readInt();
		TouchGarageScreen.upgradesBought = dataIS.readInt();

		// Reads twenty longs, the length of trackBestTimes.
		for (int i = 0; i < trackBestTimes.length; i++)
			trackBestTimes[i] = dataIS.readLong();

		// Reads 19 by 19 ints row by row, the same nesting serialize uses.
		for (int i = 0; i < NR_OF_CHASMPIONSHIPS_GP; i++)
			for (int j = 0; j < NR_OF_CHASMPIONSHIPS_GP; j++) {
				racesScore[i][j] = dataIS.readInt();
			}

		for (int i = 0; i < NR_OF_CHASMPIONSHIPS_GP; i++)
			levelWins[i] = dataIS.readInt();

		for (int i = 0; i < isKartAvailable.length; i++)
			isKartAvailable[i] = dataIS.readBoolean();
		for (int i = 0; i < isTrackAvailable.length; i++)
			isTrackAvailable[i] = dataIS.readBoolean();
		// Each element reads its own fields from the stream and must not be null, so
		// initializePlayerKarts has to have run first.
		for (int i = 0; i < playerKarts.length; i++) {
			playerKarts[i].deSerialize(dataIS);
		}
		// LoadingLevelScreen's block comes last in the stream, after all ten kart blocks.
		LoadingLevelScreen.deSerialize(dataIS);
		Log.DEBUG_LOG(16, "Career data deSerialized");
	}


	public static void writeToStore() {
		// As in readFromStore, nothing is saved without an engine instance.
		if (Engine.m_Engine == null)
			return;

		BGStore store = BGStore.openStoreToWrite("Career");
		try {
			DataOutputStream dataOS = store.getOutStream();
			serialize(dataOS);
			store.close();
		} catch (IOException e) {
			// Failures are logged and not rethrown, so the caller cannot tell whether the save was
			// written.
			Log.DEBUG_LOG(4, "Serialization of Career failed!");
			e.printStackTrace();
		}
	}

	/**
	 * Mirror of deSerialize: any field added, removed or moved here has to change there in the
	 * same position.
	 */
	public static void serialize(DataOutputStream dataOS) throws IOException {
		dataOS.writeBoolean(HUDNitroNotification.isToShow);
		dataOS.writeInt(currentTyre);
		dataOS.writeInt(dificultyLevelAvailable);
		dataOS.writeInt(teamID);
		dataOS.writeInt(driverID);
		dataOS.writeInt(lapNo);
		dataOS.writeInt(raceID);
		dataOS.writeInt(seasonWins);
		dataOS.writeInt(points);
		dataOS.writeInt(racesFinished);
		dataOS.writeInt(TouchGarageScreen.upgradesBought);

		for (int i = 0; i < trackBestTimes.length; i++)
			dataOS.writeLong(trackBestTimes[i]);

		for (int i = 0; i < NR_OF_CHASMPIONSHIPS_GP; i++)
			for (int j = 0; j < NR_OF_CHASMPIONSHIPS_GP; j++) {
				dataOS.writeInt(racesScore[i][j]);
			}

		for (int i = 0; i < NR_OF_CHASMPIONSHIPS_GP; i++)
			dataOS.writeInt(levelWins[i]);

		for (int i = 0; i < isKartAvailable.length; i++)
			dataOS.writeBoolean(isKartAvailable[i]);

		for (int i = 0; i < isTrackAvailable.length; i++)
			dataOS.writeBoolean(isTrackAvailable[i]);
		
		// Ten kart blocks, one per playerKarts element, in index order.
		for (int i = 0; i < playerKarts.length; i++) {
			playerKarts[i].serialize(dataOS);
		}
		LoadingLevelScreen.serialize(dataOS);
		Log.DEBUG_LOG(16, "Career data serialized");
	}

	public static boolean isLeagueAvailable(int leagueID) {
		// leagueID indexes availableLeagues, so only 0 to 2 are valid.
		return availableLeagues[leagueID];
	}

	public static boolean isTrackAvailable(int trackID) {
		return isTrackAvailable[trackID];
	}

	public static void unlockTrack(int trackID) {
		isTrackAvailable[trackID] = true;
	}

	public static boolean isKartAvailable(int kartID) {
		return isKartAvailable[kartID];
	}

	public static void unlockCars(int category) {
		// Category 1 opens karts 0 to 5 and category 2 opens all ten; any other value changes
		// nothing, and no kart is locked again here.
		switch (category) {
		case 1:
			for (int i = 0; i < 6; i++) {
				isKartAvailable[i] = true;
			}
			break;
		case 2:
			for (int i = 0; i < isKartAvailable.length; i++) {
				isKartAvailable[i] = true;
			}
			break;
		}
	}

	public static boolean isChampionshipsFinished() {
		// With raceID at -1 after reset this is false; it becomes true once raceID reaches 19.
		return raceID >= Career.NR_OF_CHASMPIONSHIPS_USERS;
	}

	public static void resetAll() {
		// reset clears the season first; after it, kart 0 stays open, karts 1 to 3 are locked and
		// only track 0 stays open, while the flags for karts 4 to 9 keep their current value.
		// totalPoints and racesFinished are cleared here but not in reset.
		reset();
		
		isKartAvailable[0] = true;
		isKartAvailable[1] = false;
		isKartAvailable[2] = false;
		isKartAvailable[3] = false;
		for (int i = 0; i < isTrackAvailable.length; i++)
			isTrackAvailable[i] = (i == 0);
		
		totalPoints = 0;
		racesFinished = 0;
	}

	
	public static void reset() {
		// Clears every race score and win count, the selected team and driver, sets raceID to -1
		// and points to 0, reloads lapNo from SelectTrack, and replaces every kart and upgrade
		// table through initializePlayerKarts.
		for (int i = 0; i < NR_OF_CHASMPIONSHIPS_GP; i++) {
			for (int j = 0; j < NR_OF_CHASMPIONSHIPS_GP; j++) {
				racesScore[i][j] = 0;
			}
			levelWins[i] = 0;
		}
		raceID = -1;
		points = 0;
		teamID = 0;	
		driverID = 0;
		lapNo = SelectTrack.selectedLaps; 
		
		isQualificationRound = true;
		initializePlayerKarts();
	}

	public static int findQualificationPosForDriver(int driverID) {
		// Returns the first slot holding driverID, or -1 when none does; because the array starts
		// as zeros, driver 0 matches slot 0 until positions are filled.
		for (int i = 0; i < NR_OF_TRACKS; i++) {
			if (qualificationPos[i] == driverID)
				return i;
		}
		return -1;
	}

	
	
	public static long getPolepositionTime(int trackIndex) {
		// trackIndex must be 0 to 18, the length of polePositionTime.
		return polePositionTime[trackIndex];
	}

	// weather type of every track
	public static int[] wheatherID = new int[21];

	static {
		// Indexed by track over 21 slots; indexes 3, 7, 11, 12 and 17 are never set and stay 0.
		wheatherID[0] = 1;
		wheatherID[1] = 2;
		wheatherID[2] = 3;
		wheatherID[4] = 1;
		wheatherID[5] = 2;
		wheatherID[6] = 3;
		wheatherID[8] = 1;
		wheatherID[9] = 2;
		wheatherID[10] = 3;
		wheatherID[13] = 3;
		wheatherID[14] = 2;
		wheatherID[15] = 1;
		wheatherID[16] = 1;
		wheatherID[18] = 3;
		wheatherID[19] = 2;
		wheatherID[20] = 1;
	}

	// CAR STUFF
	// ////////////////////////////////////////////////////////////////////////////////////
	public static final int numberOfTeam = 10;
	/**
	 * Length of playerKarts and kartUpgrades and the bound of their loops; isKartAvailable is
	 * sized 10 on its own, so both must change together.
	 */
	public static final int NUM_KARTS = 10;

	/**
	 * Starts as ten nulls until initializePlayerKarts fills it.
	 */
	public static CareerKart[] playerKarts = new CareerKart[NUM_KARTS];
	public static int currentKart = 0;

	public static CareerKart getKart(int kartID) {
		// Returns the stored object itself, so changes made through it are kept and later saved.
		return playerKarts[kartID];
	}

	public static void initializePlayerKarts() {
		// The upgrade tables are rebuilt first, so kartUpgrades is filled whenever playerKarts is.
		initializeUpgradesDatabase();
		for (int i = 0; i < playerKarts.length; i++) {
			// The arguments grow with the slot index: for i = 2 they are 0.2, 0.15, 0.15, 0.01 and
			// 0.005, and for i = 0 the last two are 0.
			playerKarts[i] = new CareerKart(0.1f + i * 0.05f,
											0.05f + i * 0.05f,
											0.05f + i * 0.05f,
											0.1f * 0.05f * i,
											0.05f * 0.05f * i
											);
		}
	}
	
	// after each race we should inidcate that we are in championship modee
	public static boolean isQualificationRound = true;

	// after each qualification round we save the position of the user in the
	// future to decide if he has pole and so on
	public static int lastQualificationRoundPosition = 0;

	public static int getUpgradeLevel(int kartID, int upgradeCategory) {
		// The category must be a valid index of that kart's upgradeLevels.
		return playerKarts[kartID].upgradeLevels[upgradeCategory];
	}

	public static int getUpgradeCost(int kartID, int upgradeCategory) {
		int nextUpgradeLevelCost = -1;
		// The next purchase is the entry after currentLevel: at level 0 in a four-entry row it is
		// entry 1, costing 250; at level 3 there is no entry 4, so -1 is returned.
		int currentLevel = playerKarts[kartID].upgradeLevels[upgradeCategory];
		Upgrade[] playerUpgrades = kartUpgrades[kartID].upgrades[upgradeCategory];
		if (currentLevel + 1 < playerUpgrades.length) {
			nextUpgradeLevelCost = playerUpgrades[currentLevel + 1].cost;
		}
		return nextUpgradeLevelCost;
	}

	// min and max values for all the player stats
	public static float absoluteMaxAcceleration = 0.7f;
	public static float absoluteMinAcceleration = 0.4f;

	public static float absoluteMaxBreaking = 2.2f;
	public static float absoluteMinBreaking = 1.8f;

	public static float absoluteMaxSpeed = 4.3f;
	public static float absoluteMinSpeed = 3.2f;

	public static float absoluteMaxHandling = 90f;
	public static float absoluteMinHandling = 85f;

	public static float absoluteMinNitro = 0.6f;
	public static float absoluteMaxNitro = 1.6f;

	
	public static Upgrade getNextUpgrade(int kartID, int upgradeCategory) {
		Upgrade nextUpgrade = null;
		KartUpgrades kartUpgrades = Career.kartUpgrades[kartID];
		// Same rule as getUpgradeCost, but it returns the Upgrade itself, or null when the row has
		// no entry past the current level.
		int nextUpgradeLevel = playerKarts[kartID].upgradeLevels[upgradeCategory] + 1;
		if (nextUpgradeLevel < kartUpgrades.upgrades[upgradeCategory].length) {
			nextUpgrade = kartUpgrades.upgrades[upgradeCategory][nextUpgradeLevel];
		}
		return nextUpgrade;
	}

	public static int upgradeKart(int kartID, int upgradeCategory,
			boolean cheat) {
		int toReturn = 0;
		int currentLevel = playerKarts[kartID].upgradeLevels[upgradeCategory];
		Upgrade[] playerUpgrades = kartUpgrades[kartID].upgrades[upgradeCategory];
		// There are three outcomes. With no entry after the current level, it returns
		// ERROR_NO_MORE_UPGRADES. With a cost above points and no cheat, it returns
		// ERROR_NO_ENOUGH_MONEY. Otherwise the purchase goes through, e.g. level 1 with 600 points
		// buys entry 2 for 250, leaving 350 and returning 2.
		if (currentLevel + 1 < playerUpgrades.length) {
			Upgrade nextUpgradeLevel = playerUpgrades[currentLevel + 1];
			if (nextUpgradeLevel.cost <= points || cheat) {
				// The cost is taken even when cheat forces the purchase, so points can fall below
				// zero.
				points -= nextUpgradeLevel.cost;
				playerKarts[kartID].upgradeLevels[upgradeCategory] += 1;
				playerKarts[kartID].applyUpgrade(nextUpgradeLevel);
				toReturn = currentLevel + 1;
			} else {
				toReturn = ERROR_NO_ENOUGH_MONEY;
			}
		} else {
			toReturn = ERROR_NO_MORE_UPGRADES;
		}
		return toReturn;
	}

	public static Upgrade[] getAvailableUpgrades(int kartID, int upgradeCategory) {
		// Returns the row held by the kart's KartUpgrades, not a copy made here.
		return kartUpgrades[kartID].upgrades[upgradeCategory];
	}

	public static float getTopSpeed(float upgradeProgress) {
		// Linear blend where 0 gives absoluteMinSpeed and 1 gives absoluteMaxSpeed: 0.5 gives
		// 0.5*4.3 + 0.5*3.2 = 3.75. Values outside 0 to 1 are not clamped and land outside the
		// bounds.
		return upgradeProgress * absoluteMaxSpeed + (1.0f - upgradeProgress)
				* absoluteMinSpeed;
	}

	public static float getTopAccel(float upgradeProgress) {
		// Same blend for acceleration: 0 gives 0.4, 1 gives 0.7, 0.5 gives 0.55.
		return upgradeProgress * absoluteMaxAcceleration + (1.0f - upgradeProgress)
				* absoluteMinAcceleration;
	}

	public static float getNitro(float upgradeProgress) {
		// 0.25 gives 0.25*1.6 + 0.75*0.6 = 0.85.
		return upgradeProgress * absoluteMaxNitro + (1.0f - upgradeProgress)
				* absoluteMinNitro;
	}

	public static float getBreaking(float upgradeProgress) {
		// 0.5 gives 0.5*2.2 + 0.5*1.8 = 2.0.
		return upgradeProgress * absoluteMaxBreaking + (1.0f - upgradeProgress)
				* absoluteMinBreaking;
	}

	public static float getTurning(float upgradeProgress,
			float engineSpeedUpgradeProgress) {
		// Blends between 85 and 90 using upgradeProgress: 0.2 gives 0.2*90 + 0.8*85 = 86.
		return upgradeProgress * absoluteMaxHandling + (1.0f - upgradeProgress)
				* absoluteMinHandling;
	}

	// design of opponents for each difficulty
	// from th emost crappy to the most awesome
	private static float[][] botLevelsAcceleration = new float[][] {
			{ 0.11f, 0.24f }, // bot 0
			{ 0.115f, 0.242f }, // bot 1
			{ 0.12f, 0.244f }, // bot 2
			{ 0.125f, 0.246f }, // bot 3
			{ 0.134f, 0.248f }, // bot 4
			{ 0.135f, 0.25f }, // bot 5
			{ 0.14f, 0.252f }, // bot 6
			{ 0.145f, 0.254f }, // bot 7
			{ 0.150f, 0.256f }, // bot 8
			{ 0.155f, 0.258f }, // bot 9
			{ 0.16f, 0.26f }, // bot 10
			{ 0.165f, 0.262f }, // bot 11
			{ 0.17f, 0.264f }, // bot 12
			{ 0.175f, 0.266f }, // bot 13
			{ 0.18f, 0.268f }, // bot 14
			{ 0.185f, 0.27f }, // bot 15
			{ 0.19f, 0.27f }, // bot 16
			{ 0.2f, 0.27f }, // bot 17
			{ 0.21f, 0.272f }, // bot 18
	};

	// design of opponents for each difficulty
	// from th emost crappy to the most awesome
	private static float[][] botLevelsMaxSpeed = new float[][] {
			{ -1.0f, -1.2f }, // bot 0
			{ -1.02f, -1.23f }, // bot 1
			{ -1.04f, -1.26f }, // bot 2
			{ -1.07f, -1.3f }, // bot 3
			{ -1.12f, -1.37f }, // bot 4
			{ -1.14f, -1.4f }, // bot 5
			{ -1.16f, -1.4f }, // bot 6
			{ -1.18f, -1.43f }, // bot 7
			{ -1.20f, -1.46f }, // bot 8
			{ -1.23f, -1.48f }, // bot 9
			{ -1.26f, -1.5f }, // bot 10
			{ -1.30f, -1.53f }, // bot 11
			{ -1.35f, -1.56f }, // bot 12
			{ -1.37f, -1.58f }, // bot 13
			{ -1.40f, -1.6f }, // bot 14
			{ -1.45f, -1.64f }, // bot 15
			{ -1.47f, -1.67f }, // bot 16
			{ -1.5f, -1.7f }, // bot 17
			{ -1.53f, -1.73f }, // bot 18
			{ -1.56f, -1.76f }, // bot 19
	};

	// index is the position from 0 to 23, difficulty selects the bot level
	// the higher difficiulties are better than the lowest ones
	public static float getBotAcceleration(int index, int difficulty) {
		// The row is chosen by difficulty, and botLevelsAcceleration has 19 rows, so difficulty
		// must be 0 to 18. Index 0 gets the row's second value and index 23 its first, e.g.
		// difficulty 0 gives 0.24 at index 0 and 0.11 at index 23.
		float min = botLevelsAcceleration[difficulty][0];
		float max = botLevelsAcceleration[difficulty][1];
		// Float division, so index 0 gives 1.0, index 23 gives 0.0 and index 11 gives 12/23, about
		// 0.52.
		float position = 1.0f - index / 23.0f;
		return max * position + (1 - position) * min;
	}

	// index is the position from 0 to 23, difficulty selects the bot level
	// the higher difficiulties are better than the lowest ones
	public static float getBotMaxSpeed(int index, int difficulty) {
		// Same blend over botLevelsMaxSpeed, which has 20 rows; difficulty 0 gives -1.2 at index 0
		// and -1.0 at index 23.
		float min = botLevelsMaxSpeed[difficulty][0];
		float max = botLevelsMaxSpeed[difficulty][1];
		float position = 1.0f - index / 23.0f;
		return position * max + (1 - position) * min;
	}

	/**
	 * One table per kart slot, filled by initializeUpgradesDatabase; upgrade lookups index it with
	 * the same kartID as playerKarts.
	 */
	public static KartUpgrades[] kartUpgrades = new KartUpgrades[NUM_KARTS];

	public static void initializeUpgradesDatabase() {
		// Kart 0's table has eleven category rows of four upgrades each, all costing 250, and its
		// last six rows hold identical entries.
		Upgrade[][] kartUpgrade = 
		{ // kart 1
				{
						new Upgrade(250, new float[]
						{ 0.01f, 0f, 0f }, 1, 0),
						new Upgrade(250, new float[]
						{ .01f, 0f, 0f }, 1, 1),
						new Upgrade(250, new float[]
						{ 0.01f, 0f, 0f }, 1, 2),
						new Upgrade(250, new float[]
						{ 0.01f, 0f, 0f }, 1, 3),
				},
				{
						new Upgrade(250, new float[]
						{ 0f, 0f, .05f }, 2, 0),
						new Upgrade(250, new float[]
						{ 0f, 0f, .05f }, 2, 1),
						new Upgrade(250, new float[]
						{ 0f, 0f, .05f }, 2, 2),
						new Upgrade(250, new float[]
						{ 0f, 0f, .05f }, 2, 3),
				},
				{
						new Upgrade(250, new float[]
						{ 0f, .02f, 0f }, 3, 0),
						new Upgrade(250, new float[]
						{ 0f, .02f, 0f }, 3, 1),
						new Upgrade(250, new float[]
						{ 0f, .02f, 0f }, 3, 2),
						new Upgrade(250, new float[]
						{ 0f, .02f, 0f }, 3, 3)
				},
				{
						new Upgrade(250, new float[]
						{ .05f, 0f, 0f }, 0, 0),
						new Upgrade(250, new float[]
						{ .05f, 0f, 0f }, 0, 1),
						new Upgrade(250, new float[]
						{ .05f, 0f, 0f }, 0, 2),
						new Upgrade(250, new float[]
						{ .05f, 0f, 0.00f }, 0, 3),
				},
				{
						new Upgrade(250, new float[]
						{ .02f, 0f, .01f }, 4, 0),
						new Upgrade(250, new float[]
						{ .02f, 0f, .01f }, 4, 1),
						new Upgrade(250, new float[]
						{ .02f, 0f, .01f }, 4, 2),
						new Upgrade(250, new float[]
						{ .02f, 0f, .01f}, 4, 3),
				},
				{
						new Upgrade(250, new float[]
						{ 0f, .1f, 0f }, 5, 0),
						new Upgrade(250, new float[]
						{ 0f, .1f, 0f }, 5, 1),
						new Upgrade(250, new float[]
						{ 0f, .1f, 0f }, 5, 2),
						new Upgrade(250, new float[]
						{ 0f, .1f, 0f }, 5, 3)
				},
				{
						new Upgrade(250, new float[]
						{ 0f, .1f, 0f }, 5, 0),
						new Upgrade(250, new float[]
						{ 0f, .1f, 0f }, 5, 1),
						new Upgrade(250, new float[]
						{ 0f, .1f, 0f }, 5, 2),
						new Upgrade(250, new float[]
						{ 0f, .1f, 0f }, 5, 3)
				},
				{
						new Upgrade(250, new float[]
						{ 0f, .1f, 0f }, 5, 0),
						new Upgrade(250, new float[]
						{ 0f, .1f, 0f }, 5, 1),
						new Upgrade(250, new float[]
						{ 0f, .1f, 0f }, 5, 2),
						new Upgrade(250, new float[]
						{ 0f, .1f, 0f }, 5, 3)
				},
				{
						new Upgrade(250, new float[]
						{ 0f, .1f, 0f }, 5, 0),
						new Upgrade(250, new float[]
						{ 0f, .1f, 0f }, 5, 1),
						new Upgrade(250, new float[]
						{ 0f, .1f, 0f }, 5, 2),
						new Upgrade(250, new float[]
						{ 0f, .1f, 0f }, 5, 3)
				},
				{
						new Upgrade(250, new float[]
						{ 0f, .1f, 0f }, 5, 0),
						new Upgrade(250, new float[]
						{ 0f, .1f, 0f }, 5, 1),
						new Upgrade(250, new float[]
						{ 0f, .1f, 0f }, 5, 2),
						new Upgrade(250, new float[]
						{ 0f, .1f, 0f }, 5, 3)
				},
				{
						new Upgrade(250, new float[]
						{ 0f, .1f, 0f }, 5, 0),
						new Upgrade(250, new float[]
						{ 0f, .1f, 0f }, 5, 1),
						new Upgrade(250, new float[]
						{ 0f, .1f, 0f }, 5, 2),
						new Upgrade(250, new float[]
						{ 0f, .1f, 0f }, 5, 3)
				}
		};

		kartUpgrades[0] = new KartUpgrades(kartUpgrade);

		// Karts 1 and 2 get six-row tables built from identical literals.
		Upgrade[][] otherKartUpgrade =
		{
				{ 
						new Upgrade(250, new float[]
						{ 0f, .02f, 0f }, 1, 0),
								new Upgrade(250, new float[]
								{ 0f, .02f, 0f }, 1, 1),
								new Upgrade(250, new float[]
								{ 0f, .02f, 0f }, 1, 2),
								new Upgrade(250, new float[]
								{ 0f, .02f, 0f }, 1, 3)
				},
				{ 
						new Upgrade(250, new float[]
						{ .05f, 0f, 0f }, 2, 0),
								new Upgrade(250, new float[]
								{ .05f, 0f, 0f }, 2, 1),
								new Upgrade(250, new float[]
								{ .05f, 0f, 0f }, 2, 2),
								new Upgrade(250, new float[]
								{ .05f, 0f, 0f }, 2, 3)
				},
				
				{ 
						new Upgrade(250, new float[]
						{ 0f, .05f, 0f }, 3, 0),
								new Upgrade(250, new float[]
								{ 0f, .05f, 0f }, 3, 1),
								new Upgrade(250, new float[]
								{ 0f, .05f, 0f }, 3, 2),
								new Upgrade(250, new float[]
								{ 0f, .05f, 0f }, 3, 3)
				},
				
				{ 
						new Upgrade(250, new float[]
						{ 0f, 0f, .05f }, 0, 0),
								new Upgrade(250, new float[]
								{ 0f, 0f, .05f  }, 0, 1),
								new Upgrade(250, new float[]
								{ 0f, 0f, .05f }, 0, 2),
								new Upgrade(250, new float[] 
								{ 0f, 0f, .05f }, 0, 3)
				},
				
				{
						new Upgrade(250, new float[]
						{ 0f, 0f, .05f }, 4, 0),
								new Upgrade(250, new float[]
						{ 0f, 0f, .05f }, 4, 1),
								new Upgrade(250, new float[]
								{ 0f, 0f, .05f}, 4, 2),
								new Upgrade(250, new float[]
								{ 0f, 0f, .05f}, 4, 3)
				},
				{
					new Upgrade(250, new float[]
					{ 0f, 0f, .05f }, 5, 0),
							new Upgrade(250, new float[]
					{ 0f, 0f, .05f  }, 5, 1),
							new Upgrade(250, new float[]
							{ 0f, 0f, .05f }, 5, 2),
							new Upgrade(250, new float[]
							{ 0f, 0f, .05f }, 5, 3)
				}
		};

		kartUpgrades[1] = new KartUpgrades(otherKartUpgrade);

		// A new array is built so kart 2 shares no Upgrade objects with kart 1.
		otherKartUpgrade = new Upgrade[][]
		{
				{ 
						new Upgrade(250, new float[]
						{ 0f, .02f, 0f }, 1, 0),
								new Upgrade(250, new float[]
								{ 0f, .02f, 0f }, 1, 1),
								new Upgrade(250, new float[]
								{ 0f, .02f, 0f }, 1, 2),
								new Upgrade(250, new float[]
								{ 0f, .02f, 0f }, 1, 3)
				},
				{ 
						new Upgrade(250, new float[]
						{ .05f, 0f, 0f }, 2, 0),
								new Upgrade(250, new float[]
								{ .05f, 0f, 0f }, 2, 1),
								new Upgrade(250, new float[]
								{ .05f, 0f, 0f }, 2, 2),
								new Upgrade(250, new float[]
								{ .05f, 0f, 0f }, 2, 3)
				},
				
				{ 
						new Upgrade(250, new float[]
						{ 0f, .05f, 0f }, 3, 0),
								new Upgrade(250, new float[]
								{ 0f, .05f, 0f }, 3, 1),
								new Upgrade(250, new float[]
								{ 0f, .05f, 0f }, 3, 2),
								new Upgrade(250, new float[]
								{ 0f, .05f, 0f }, 3, 3)
				},
				
				{ 
						new Upgrade(250, new float[]
						{ 0f, 0f, .05f }, 0, 0),
								new Upgrade(250, new float[]
								{ 0f, 0f, .05f  }, 0, 1),
								new Upgrade(250, new float[]
								{ 0f, 0f, .05f }, 0, 2),
								new Upgrade(250, new float[] 
								{ 0f, 0f, .05f }, 0, 3)
				},
				
				{
						new Upgrade(250, new float[]
						{ 0f, 0f, .05f }, 4, 0),
								new Upgrade(250, new float[]
						{ 0f, 0f, .05f }, 4, 1),
								new Upgrade(250, new float[]
								{ 0f, 0f, .05f}, 4, 2),
								new Upgrade(250, new float[]
								{ 0f, 0f, .05f}, 4, 3)
				},
				{
					new Upgrade(250, new float[]
					{ 0f, 0f, .05f }, 5, 0),
							new Upgrade(250, new float[]
					{ 0f, 0f, .05f  }, 5, 1),
							new Upgrade(250, new float[]
							{ 0f, 0f, .05f }, 5, 2),
							new Upgrade(250, new float[]
							{ 0f, 0f, .05f }, 5, 3)
				}
		};

		kartUpgrades[2] = new KartUpgrades(otherKartUpgrade);

		// every remaining kart gets its own copy of the four basic categories
		otherKartUpgrade = new Upgrade[][]
		{ { 
				new Upgrade(250, new float[]
				{ 0f, .02f, 0f }, 1, 0),
						new Upgrade(250, new float[]
						{ 0f, .02f, 0f }, 1, 1),
						new Upgrade(250, new float[]
						{ 0f, .02f, 0f }, 1, 2),
						new Upgrade(250, new float[]
						{ 0f, .02f, 0f }, 1, 3) },
		{ 
					new Upgrade(250, new float[]
					{ .05f, 0f, 0f }, 2, 0),
							new Upgrade(250, new float[]
							{ .05f, 0f, 0f }, 2, 1),
							new Upgrade(250, new float[]
							{ .05f, 0f, 0f }, 2, 2),
							new Upgrade(250, new float[]
							{ .05f, 0f, 0f }, 2, 3) },
							{ 
						new Upgrade(250, new float[]
						{ 0f, .05f, 0f }, 3, 0),
								new Upgrade(250, new float[]
								{ 0f, .05f, 0f }, 3, 1),
								new Upgrade(250, new float[]
								{ 0f, .05f, 0f }, 3, 2),
								new Upgrade(250, new float[]
								{ 0f, .05f, 0f }, 3, 3) },
								{ 
							new Upgrade(250, new float[]
							{ 0f, 0f, .05f }, 0, 0),
									new Upgrade(250, new float[]
									{ 0f, 0f, .05f  }, 0, 1),
									new Upgrade(250, new float[]
									{ 0f, 0f, .05f }, 0, 2),
									new Upgrade(250, new float[] 
									{ 0f, 0f, .05f }, 0, 3)
		} };

		// Karts 3 to 9 get four-row tables, so upgradeCategory 4 or higher is out of range for
		// them. Each pass hands over the current array and then builds a fresh one for the next
		// kart.
		for (int i = 3; i < kartUpgrades.length; i++) {
			kartUpgrades[i] = new KartUpgrades(otherKartUpgrade);
			otherKartUpgrade = new Upgrade[][]
			{ { 
					new Upgrade(250, new float[]
					{ 0f, .02f, 0f }, 1, 0),
							new Upgrade(250, new float[]
							{ 0f, .02f, 0f }, 1, 1),
							new Upgrade(250, new float[]
							{ 0f, .02f, 0f }, 1, 2),
							new Upgrade(250, new float[]
							{ 0f, .02f, 0f }, 1, 3) },
			{ 
						new Upgrade(250, new float[]
						{ .05f, 0f, 0f }, 2, 0),
								new Upgrade(250, new float[]
								{ .05f, 0f, 0f }, 2, 1),
								new Upgrade(250, new float[]
								{ .05f, 0f, 0f }, 2, 2),
								new Upgrade(250, new float[]
								{ .05f, 0f, 0f }, 2, 3) },
								{ 
							new Upgrade(250, new float[]
							{ 0f, .05f, 0f }, 3, 0),
									new Upgrade(250, new float[]
									{ 0f, .05f, 0f }, 3, 1),
									new Upgrade(250, new float[]
									{ 0f, .05f, 0f }, 3, 2),
									new Upgrade(250, new float[]
									{ 0f, .05f, 0f }, 3, 3) },
									{ 
								new Upgrade(250, new float[]
								{ 0f, 0f, .05f }, 0, 0),
										new Upgrade(250, new float[]
										{ 0f, 0f, .05f  }, 0, 1),
										new Upgrade(250, new float[]
										{ 0f, 0f, .05f }, 0, 2),
										new Upgrade(250, new float[] 
										{ 0f, 0f, .05f }, 0, 3)
			} };
		}

	}
}
