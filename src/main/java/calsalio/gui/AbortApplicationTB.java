/*
 * Confirmation box shown before quitting the whole application. It spans the screen width minus
 * the default margin on each side and shows a translated quit caption and text. The left (cancel)
 * button goes back to the main menu and the right (OK) button quits.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core_gui.UIScreen;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;
import com.mitevik.championshipracing2013.Platform;

public class AbortApplicationTB extends MainTextBox{

	public AbortApplicationTB() {
		super(Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_Y, ApplicationData.screenWidth - Platform.DEFAULT_TEXTBOX_X * 2, Platform.DEFAULT_TEXTBOX_H, false);
			
		autoSize();
		setCaption(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_QUIT"));
		setText(ApplicationData.lp.getTranslatedString(Options.languageID, "ABORT_APP_TEXT"));
		setSoftButtonImage(ObjectsCache.menuSbCANCEL, ObjectsCache.menuSbCANCEL_a, ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a);

	}
	
	/**
	 * Returning true tells the caller that the press was handled, after the main menu has been
	 * made current.
	 */
	public boolean leftSoftButton() 
	{
		UIScreen.SetCurrentScreen(MenuType.getMainMenu());
		return true;
	}
	
	public boolean rightSoftButton() 
	{
		ApplicationData.quitApp();
		return true;
	}
	
	

}
