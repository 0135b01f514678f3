package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core_gui.UIFloatingTextBox;

import com.mitevik.championshipracing2013.ObjectsCache;

/**
 * Asks a question: the left soft button answers no, the right one yes.
 */
public class YesNoDialogBox extends MainScreen
{
	private UIFloatingTextBox questionBox;

	public YesNoDialogBox(String showMessage, String okCode, int keepID)
	{
		setCaption(showMessage);
		int top = ObjectsCache.topMenuBar.GetHeight();
		questionBox = new UIFloatingTextBox(false, 0, top, ApplicationData.screenWidth,
				ApplicationData.screenHeight - top - ObjectsCache.menuSbOK.GetHeight());
		questionBox.setText(okCode);
		setSoftButtonImage(ObjectsCache.menuSbCANCEL, ObjectsCache.menuSbCANCEL_a, ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a);
	}

	public YesNoDialogBox(String showMessage, String okCode, int keepID, String softkeys)
	{
		this(showMessage, okCode, keepID);
	}

	public YesNoDialogBox(String showMessage, String okCode, int keepID, String softkeys, int okID, long timeOut)
	{
		this(showMessage, okCode, keepID);
	}

	public void draw()
	{
		questionBox.draw();
	}
}
