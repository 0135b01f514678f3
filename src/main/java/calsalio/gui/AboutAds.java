/*
 * Information box about disabling ads, opened over a parent screen. It shows only a right (back)
 * button, and that button asks for the box to close rather than switching screens itself.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core_gui.UIScreen;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;
import com.mitevik.championshipracing2013.Platform;

public class AboutAds extends MainTextBox{

	public AboutAds(boolean modal, int nTextBoxID, boolean justShow, UIScreen parentScreen){
		super(Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_Y, ApplicationData.screenWidth - Platform.DEFAULT_TEXTBOX_X * 2, Platform.DEFAULT_TEXTBOX_H, modal, nTextBoxID, justShow, parentScreen);
		autoSize();
		setCaption(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_DISABLE_ADS_HEADER"));
		setText(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_DISABLE_ADS_INFO"));
		setSoftButtonImage(null, null, ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a);
	}

	@Override
	public boolean leftSoftButton() 
	{
		// No left button image is set, so a left press is reported as unhandled.
		return false;
	}
	
	public boolean rightSoftButton() 
	{
		// Closing works only when a parent screen was passed in: readyForClose is set and the
		// press counts as handled. Without a parent the press is unhandled and the box stays open.
		if (parentScreen != null) {
			readyForClose = true;
			return true;
		}
		else {
			return false;
		}
	}

	
}
