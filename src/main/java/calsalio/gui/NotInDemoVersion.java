/*
 * Trial-version notice showing only a Back image on the right soft button. Back marks the box for
 * closing when it has a parent screen.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core_gui.UIScreen;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;
import com.mitevik.championshipracing2013.Platform;

public class NotInDemoVersion extends MainTextBox {

	public NotInDemoVersion(UIScreen returnScreen) {
		// Following the parameter names in NoEmptyStringAllowed's call, false, 0 and true are
		// singleLine, maxLenght and scalleFont.
		super(Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_Y,
				ApplicationData.screenWidth - Platform.DEFAULT_TEXTBOX_X * 2,
				Platform.DEFAULT_TEXTBOX_H, false,0,true,returnScreen);
		autoSize();
		setCaption(ApplicationData.lp.getTranslatedString(Options.languageID,
				"ID_TRIAL_VERSION"));
		setText(ApplicationData.lp.getTranslatedString(Options.languageID, 
				"ID_NOT_AVAILABLE_IN_TRIAL"));
		setSoftButtonImage(null,
				null, ObjectsCache.menuSbBACK,
				ObjectsCache.menuSbBACK_a);
	}

	@Override
	public boolean leftSoftButton() {
		// False leaves the left soft button unhandled, since no image is set for it.
		return false;
	}

	@Override
	public boolean rightSoftButton() {
		boolean tmp = true;
		// With no parent screen nothing closes, and the press reports unhandled.
		if (parentScreen != null) {
			readyForClose = true;
		} else {
			tmp = false;
		}
		return tmp;
	}

}
