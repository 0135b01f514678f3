/*
 * Holds two static first-in first-out queues, one of touch events and one of key events. Input
 * callbacks append with onTouch and onKey, and a consumer reads the oldest entry with the get
 * methods, either peeking or popping it, or drops entries with the remove and clear methods. Both
 * queues are shared across the whole program because every member is static.
 */
package calsalio.core;

import java.util.Vector;

public class MsgManager {
	private static Vector keyCommands = new Vector();
	private static Vector activeTouchCommands = new Vector();
	
	MsgManager() {
		// nothing to init
	}

	public static void onTouch(int x, int y, boolean pressed) {
		activeTouchCommands.addElement(new TouchCommand(x, y, pressed));
	}

	/**
	 * With remove false, the same head entry comes back on the next call; returns null when the
	 * queue is empty.
	 */
	public static TouchCommand getTouchCommand(boolean remove) {
		if(activeTouchCommands.size() > 0) {
			TouchCommand touchCommand = (TouchCommand) activeTouchCommands.elementAt(0);
	    	if(remove) activeTouchCommands.removeElementAt(0);
			return touchCommand;
		}
	    return null;
	}
	
	/**
	 * Does nothing on an empty queue.
	 */
	public static void removeTouchCommand() {
		if(activeTouchCommands.size() > 0) activeTouchCommands.removeElementAt(0);
	}
	
	public static void clearTouchCommands() {
		activeTouchCommands.removeAllElements();
	}
	
	public static void onKey(int action, boolean probablyRepeat) {
		keyCommands.addElement(new KeyCommand(action, probablyRepeat));
	}

	/**
	 * Same peek-or-pop contract as getTouchCommand, for key events.
	 */
	public static KeyCommand getKeyCommand(boolean remove) {
		if(keyCommands.size() > 0) {
			KeyCommand keyCommand = (KeyCommand) keyCommands.elementAt(0);
			if(remove) keyCommands.removeElementAt(0);
			return keyCommand;
		}
	    return null;
	}
	
	public static void removeKeyCommand() {
		if(keyCommands.size() > 0) keyCommands.removeElementAt(0);
	}
	
	public static void clearKeyCommands() {
		keyCommands.removeAllElements();
	}
	
	public static void clearAllCommands() {
		clearTouchCommands();
		clearKeyCommands();
	}
}
