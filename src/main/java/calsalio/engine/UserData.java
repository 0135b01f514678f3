/*
 * Global game settings kept in static fields for the whole program: option toggles, language, game
 * mode, track choice and lap count, plus a fixed user name.
 */
package calsalio.engine;

public class UserData {

    public static final int NUM_TRACKS = 19;
    public static boolean vibrations = false, gfxOnOff = true,
	    ghostEnabled = true;
    public static int selectedLanguage = 0;
    public static int currentGameMode = -1;
    public static int numHSplayers = 1, currentTrack = 0;
    public static final int NUMBER_OF_LAPS_IN_CHAMPIONSHIPS = 3;

    /**
     * Starts at the championship lap count of 3 but is not final, so it can be changed.
     */
    public static int numLaps = NUMBER_OF_LAPS_IN_CHAMPIONSHIPS;
    public static String getUserName() {

	return "Mark Webber";

    }

}
