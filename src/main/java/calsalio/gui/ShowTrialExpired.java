/*
 * Shows a message box with a translated trial-expired header and body for the current language and
 * only an OK button. Pressing OK replaces the current screen with a new NewYesNoDialogScreen and
 * reports the press as handled.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core_gui.UIScreen;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;
import com.mitevik.championshipracing2013.Platform;

public class ShowTrialExpired extends MainTextBox {
	public ShowTrialExpired() {
		// The width subtracts DEFAULT_TEXTBOX_X twice, leaving the same margin on both sides.
		super(Platform.DEFAULT_TEXTBOX_X,Platform.DEFAULT_TEXTBOX_Y,ApplicationData.screenWidth-Platform.DEFAULT_TEXTBOX_X*2,Platform.DEFAULT_TEXTBOX_H,false);
		autoSize();
		setCaption(ApplicationData.lp.getTranslatedString(Options.languageID,"ID_TRIAL_EXPIRED_HEADER"));
		String text  = ApplicationData.lp.getTranslatedString(Options.languageID,"ID_TRIAL_EXPIRED_TEXT");
		setText(text);
		setSoftButtonImage(ObjectsCache.menuSbOK,ObjectsCache.menuSbOK_a,null,null);
	}

	public boolean leftSoftButton() {
		UIScreen.SetCurrentScreen(new NewYesNoDialogScreen());
		return true;
	}
}
