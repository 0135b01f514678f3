/*
 * Info box telling the player the name field may not be empty. It has only an OK image on the
 * left. Closing works only when a parent screen exists.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core_gui.UIScreen;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;
import com.mitevik.championshipracing2013.Platform;

/**
 * Wyswietla informacje o tym, ze gracz zostawil puste pole w wybieraniu nicku do zapisu pozycji. 
 *
 */
public class NoEmptyStringAllowed extends MainTextBox {
	
	public NoEmptyStringAllowed(boolean singleLine, int maxLenght,
			boolean scalleFont, UIScreen returnScreen) {
		// The box is inset by DEFAULT_TEXTBOX_X on both sides, e.g. a 480 px screen with an inset
		// of 20 gives a width of 440.
		super(Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_Y,
				ApplicationData.screenWidth - Platform.DEFAULT_TEXTBOX_X * 2,
				Platform.DEFAULT_TEXTBOX_H, singleLine, maxLenght,
				scalleFont, returnScreen);
		autoSize();
		setCaption(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_INFO"));
		setText(ApplicationData.lp.getTranslatedString(Options.languageID, 
				"ID_NO_EMPTY_NAME_ALLOWED"));
		setSoftButtonImage(ObjectsCache.menuSbOK,
				ObjectsCache.menuSbOK_a, null, null);
	}
	
	@Override
	public boolean leftSoftButton() {
		boolean tmp = true;
		// Without a parent screen nothing is marked for closing, and the press reports unhandled.
		if (parentScreen != null) {
			readyForClose = true;
		} else {
			tmp = false;
		}
		return tmp;
	}
	
	@Override
	public boolean rightSoftButton() {
		return false;
	}

}
