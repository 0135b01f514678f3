/*
 * Demo-version notice whose English caption and text are encoded through the default font, not
 * looked up by translation id. Back on the right soft button jumps to the main menu.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core_gui.UIScreen;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Platform;

public class NotSupportedInDemoVersionWindow extends MainTextBox {

	public NotSupportedInDemoVersionWindow() {
		super(Platform.DEFAULT_TEXTBOX_X, Platform.DEFAULT_TEXTBOX_Y,
				ApplicationData.screenWidth - Platform.DEFAULT_TEXTBOX_X * 2,
				Platform.DEFAULT_TEXTBOX_H, false);
		autoSize();
		setCaption(ApplicationData.defaultFont.encodeDynamicString("Demo Version"));
		setText(ApplicationData.defaultFont.encodeDynamicString("Not supported in this demo version"));
		setSoftButtonImage(null,
				null, ObjectsCache.menuSbBACK,
				ObjectsCache.menuSbBACK_a);
	}

	@Override
	public boolean leftSoftButton() {
		// Reports the press as handled without doing anything.
		return true;
	}

	@Override
	public boolean rightSoftButton() {
		boolean tmp = true;
		// Goes to the main menu directly instead of returning to a caller.
		UIScreen.SetCurrentScreen(MenuType.getMainMenu());
		return tmp;
	}

}
