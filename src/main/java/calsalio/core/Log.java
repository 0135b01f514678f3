/*
 * Sends debug messages by bit flags. A message whose level shares a bit with logingLevel is
 * printed to standard output with a type prefix and a truncated timestamp. A message with the
 * screen bit is also added to the front of an in-memory list, so the newest comes first.
 */
package calsalio.core;

import java.util.Vector;

public class Log {
    /**
     * 0x5c combines errors, warnings, infos and BT (0x04, 0x08, 0x10 and 0x40), leaving out game
     * data, screen and both method flags. So DEBUG_LOG(16, ...) prints and DEBUG_LOG(32, ...) does
     * not.
     */
    public static final int LOG_ALL             = 0x5c;
    public static final int LOG_MAIN_METHODS    = 0x01;
    public static final int LOG_ALL_METHODS     = 0x02;
    public static final int LOG_ERRORS          = 0x04;
    public static final int LOG_WARNINGS        = 0x08;
    public static final int LOG_INFOS           = 0x10;
    public static final int LOG_GAME_DATA       = 0x20;
    public static final int LOG_BT              = 0x40;
    public static final int LOG_SCREEN          = 0x80;

    //////////////////////////////////////////
    // USE LOGING LEVEL TO CONTROL LOG DATA //
    //  ONLY MESSAGES WITH THE SAME LEVEL   //
    //        WILL BE DISPLAYED             //
    //////////////////////////////////////////

    private static final int logingLevel = LOG_ALL;
    private static Vector screenLOG = new Vector();

    private static String getLogLevelString(int level) {
        String type = "";

        // Matches single flags only; a combined level such as 0x14 gets an empty prefix.
        switch(level) {
            case LOG_ERRORS:
                type = "Error: ";
                break;

            case LOG_WARNINGS:
                type = "Warning: ";
                break;

            case LOG_INFOS:
                type = "Info: ";
                break;

            case LOG_GAME_DATA:
                type = "Game data: ";
                break;

            case LOG_BT:
                type = "BT: ";
                break;

            case LOG_SCREEN:
                type = "Screen: ";
                break;
        }

        return type;
    }

    public static void DEBUG_LOG(int level, String logMessage) {
        if((level & 0x00000080) != 0) {
            String type = getLogLevelString(level);
            // The timestamp keeps only its low 20 bits here and its low 16 bits on the console, so
            // the console value wraps about every 65.5 seconds.
            screenLOG.insertElementAt((type + ((System.currentTimeMillis()) & 0x000fffff) + ": " + logMessage), 0);
        }
        if((logingLevel & level) != 0) {
            logMessage = getLogLevelString(level) + ((System.currentTimeMillis()) & 0x0000ffff) + ": " + logMessage;
            System.out.println(logMessage);
        }
    }
}
