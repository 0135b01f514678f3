/*
 * Prompt offering the full version. The left (OK) button returns to the main menu, while the right
 * (Cancel) button opens NewYesNoDialogScreen. Both texts are translated and the box is sized by
 * autoSize.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core_gui.UIScreen;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;
import com.mitevik.championshipracing2013.Platform;

public class AskForFullVersion extends MainTextBox{

	public AskForFullVersion(){
		super(Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_Y, ApplicationData.screenWidth - Platform.DEFAULT_TEXTBOX_X * 2, Platform.DEFAULT_TEXTBOX_H, false);
		autoSize();
		setCaption(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_BUY_FULL_HEADER"));
		setText(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_BUY_FULL_TEXT"));
		setSoftButtonImage(ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a, ObjectsCache.menuSbCANCEL, ObjectsCache.menuSbCANCEL_a);
	}
	
	public boolean leftSoftButton() 
	{
		UIScreen.SetCurrentScreen(MenuType.getMainMenu());
		return true;
	}
	
	public boolean rightSoftButton() 
	{
		// Unlike the left button, this one does not go back to the main menu. It switches to a
		// NewYesNoDialogScreen and reports the press as handled.
		UIScreen.SetCurrentScreen(new NewYesNoDialogScreen());
		return true;
	}
	
	

}
