/*
 * Keeps global debug flags and a keypad cheat-code reader that toggles them. Digit keys passed to
 * trackDebugCommand build a three-digit code, '#' runs it through executeDebugCommand, and '*'
 * clears it. draw then overlays frame-rate, screen-size and memory figures according to the flags.
 * All state is static, so every screen shares one code buffer and one set of flags.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.graphic2d.Graphic2D;

public class DebugConsole {

	private static final int KEY_0_INT_CODE = '0';

	/**
	 * Code being typed; each digit is added with the weight of its position.
	 */
	private static int debugCode;

	/**
	 * Count of digits taken into debugCode so far, from 0 to 3.
	 */
	private static int debugDigit;

	public static boolean debug_switch_FPS;

	public static boolean debug_switch_MEM;

	public static boolean debug_switch_3D;

	public static boolean debug_switch_2D;

	public static boolean debug_switch_logic;

	public static boolean debug_switch_tracksOnly;

	public static boolean debug_switch_background;

	public static boolean debug_switch_BT;

	public static boolean debug_switch_MEMOPT;

	public static boolean debug_switch_SENSOR;

	public static boolean debug_force_LOD;

	public static boolean debug_show_2DMAP;

	static {
		// Drawing, logic and background start on so the game runs normally, and the 2D map starts
		// shown; the overlays and special modes start off.
		debugDigit = 0;
		debug_switch_FPS = false;
		debug_switch_MEM = false;
		debug_switch_3D = true;
		debug_switch_2D = true;
		debug_switch_logic = true;
		debug_switch_tracksOnly = false;
		debug_switch_background = true;
		debug_switch_BT = false;
		debug_switch_MEMOPT = false;
		debug_switch_SENSOR = false;
		debug_force_LOD = false;
		debug_show_2DMAP = true;
	}

	private static void clear() {
		debugCode = 0;
		debugDigit = 0;
	}

	public static void draw() {
		if (debug_switch_FPS) {
			Graphic2D.SetColor(0xff7070);
			Graphic2D.DrawDebugString("Curr: " + Game.currFrameRate, 0, 80, 0);
			Graphic2D.DrawDebugString("Avg: "
					+ Game.totalFramesTime
					/ Game.totalNumFrames,
					0, 95, 0);
			Graphic2D.DrawDebugString("W: " + ApplicationData.screenWidth, 0, 110, 0);
			Graphic2D.DrawDebugString("H: " + ApplicationData.screenHeight, 0, 125, 0);
		}
		if (debug_switch_MEM) {
			// Free and total memory are taken in kilobytes. With 256 KB free of 1024 KB the ratio
			// is 0.75, so the red bar covers three quarters of the green one across the top 8
			// pixels.
			float usedRatio = 1.0f - (float) (Runtime.getRuntime().freeMemory() / 1024L)
					/ (Runtime.getRuntime().totalMemory() / 1024L);

			int graphMeterWidth = (int) (ApplicationData.screenWidth * usedRatio);

			Graphic2D.SetColor(0x40f040);

			Graphic2D.FillRect(0, 0, ApplicationData.screenWidth, 8);

			Graphic2D.SetColor(0xff4040);

			Graphic2D.FillRect(0, 0, graphMeterWidth, 8);
		}

		if (debug_switch_SENSOR) {
			Graphic2D.SetColor(0x80ff70);
		}
	}

	private static void executeDebugCommand() {
		// Each known code flips one flag and an unknown code does nothing. The code is kept after
		// running, so pressing '#' again flips the same flag back.
		switch (debugCode) {
		// 3D draw switch
		case 100:
			debug_switch_3D = (!debug_switch_3D) ? true : false;
			break;

		// 2D draw swith
		case 101:
			debug_switch_2D = (!debug_switch_2D) ? true : false;
			break;

		// Logic ON/OFF
		case 102:
			debug_switch_logic = (!debug_switch_logic) ? true : false;
			break;

		// Draw tracks only (don't draw 3D cars)
		case 103:
			debug_switch_tracksOnly = (!debug_switch_tracksOnly) ? true : false;
			break;

		// Switch background
		case 104:
			debug_switch_background = (!debug_switch_background) ? true : false;
			break;

		// Draw minimap/ or something
		case 111:
			debug_show_2DMAP = (!debug_show_2DMAP) ? true : false;
			break;

		// Force LOD manually
		case 222:
			DebugConsole.debug_force_LOD = (!DebugConsole.debug_force_LOD) ? true : false;
			break;

		// Draw FPS to the screen / 2D console
		case 999:
			DebugConsole.debug_switch_FPS = (!DebugConsole.debug_switch_FPS) ? true : false;
			break;

		// Draw mem - basic memory info on the screen / 2D console
		case 777:
			DebugConsole.debug_switch_MEM = (!DebugConsole.debug_switch_MEM) ? true : false;
			break;

		// Bluetooth debug switch
		case 666:
			DebugConsole.debug_switch_BT = (!DebugConsole.debug_switch_BT) ? true : false;
			break;

		// Memory optimization debug switch
		case 555:
			DebugConsole.debug_switch_MEMOPT = (!DebugConsole.debug_switch_MEMOPT) ? true : false;
			break;

		// Sensor debug switch
		case 444:
			DebugConsole.debug_switch_SENSOR = (!DebugConsole.debug_switch_SENSOR) ? true : false;
			break;

		default:
			break;
		}
	}

	/**
	 * Basic 3 digit based cheat code system
	 * 
	 * @param keyCode
	 */
	public static void trackDebugCommand(int keyCode) {
		switch (keyCode) {

		// The '#' key executes the code
		case '#':
			DebugConsole.executeDebugCommand();
			break;

		// The '*' key clears the debug code
		case '*':
			clear();
			break;

		// list of all suported digits
		case '9':
		case '8':
		case '7':
		case '6':
		case '5':
		case '4':
		case '3':
		case '2':
		case '1':
		case '0':
			// Key codes are character values, so subtracting '0' yields the digit 0-9.
			int digit = keyCode - KEY_0_INT_CODE;

			// 3 digits code
			if (debugDigit == 3) {
				debugCode = 0;
				debugDigit = 0;
			}

			// Digits fill hundreds, then tens, then units: typing 7,7,7 gives 700+70+7 = 777
			// (memory bar). A short code keeps its leading weight, so 1 then '#' runs code 100.
			if (debugDigit == 0)
				debugCode = debugCode + (digit * 100);

			if (debugDigit == 1)
				debugCode = debugCode + (digit * 10);

			if (debugDigit == 2)
				debugCode = debugCode + digit;

			++debugDigit;

			break;

		default:
			return;
		}
	}
}
