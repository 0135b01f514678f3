/*
 * An animated list whose appended entries all use the shared menu item textures for their normal
 * and selected states.
 */
package calsalio.gui;

import calsalio.core.Log;

import com.mitevik.championshipracing2013.ObjectsCache;

public class MainListAnimatedEx extends MainListAnimated {

	@Override
	public void append(String message) {
		
		super.append(message, ObjectsCache.menuListItem, ObjectsCache.menuListItemSelect,ObjectsCache.menuListItem, false);
	
		// Writes a debug log line under tag 16 for each entry added.
		Log.DEBUG_LOG(16, "Dodano");
	}

}
