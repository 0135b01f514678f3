/*
 * A factory that builds a new MainMenu on every call, so no menu state carries over between calls.
 */
package calsalio.gui;

import calsalio.core_gui.UIScreen;

public class MenuType {

	public static UIScreen getMainMenu() {
		
		return new MainMenu();
		
	}
	
}
