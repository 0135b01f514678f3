/*
 * Offers the full version with a No button (id 200) and a Yes button (id 201). selectedButton
 * holds 0 or 1 and picks a button by adding it to BUTTON_1_ID. Up and down flip the selection and
 * move the check mark. Fire and the left soft button act on it: No goes to the main menu through
 * rightSoftButton, and Yes opens AskForFullVersion. draw paints only the info text box.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core_gui.UICheckButton;
import calsalio.core_gui.UIFloatingTextBox;
import calsalio.core_gui.UIScreen;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;

public class NewYesNoDialogScreen extends MainScreen {	
	
	
	public int selectedButton;
	private final int BUTTON_1_ID = 200;
	private final int BUTTON_2_ID = 201;
	private 	UIFloatingTextBox infoBox;


	public NewYesNoDialogScreen(){
		selectedButton=0;
		
		setSoftButtonImage(ObjectsCache.menuSbOK, ObjectsCache.menuSbOK_a,ObjectsCache.menuSbBACK,ObjectsCache.menuSbBACK_a );
		
		setCaption(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_GET_FULL_VERSION_HEADER"));
		
		int x=ApplicationData.screenWidth/2-ObjectsCache.menuListItem.GetWidth()/2;
		
		// No sits one list-item height below the screen middle.
		int y=ApplicationData.screenHeight/2+ObjectsCache.menuListItem.GetHeight();
		
		
		UICheckButton button = new UICheckButton(x,y, ObjectsCache.menuListItem,
				ObjectsCache.menuListItemSelect, ObjectsCache.menuListItem,
				BUTTON_1_ID);
		button.setCaption(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_NO"));
		addButton(button);
		
		// Yes sits two highlightNoOdd heights below the middle, since the height times 4 is
		// halved; e.g. a height of 40 px puts it 80 px down.
		y = ApplicationData.screenHeight / 2 + (ObjectsCache.highlightNoOdd.GetHeight() * 4) / 2;
		button = new UICheckButton(x, y, ObjectsCache.menuListItem,
				ObjectsCache.menuListItemSelect, ObjectsCache.menuListItem,
				BUTTON_2_ID);
		button.setCaption(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_YES"));
		addButton(button);
		
		
		selectedButton=0;
		// No starts checked to match selectedButton 0.
		findByID(BUTTON_1_ID).setCheck(true);
		
		// The info text spans the full width, from the bottom of the top bar down to the screen
		// middle.
		infoBox=new UIFloatingTextBox(false,0,ObjectsCache.topMenuBar.GetHeight(),ApplicationData.screenWidth,ApplicationData.screenHeight/2-ObjectsCache.topMenuBar.GetHeight());
		infoBox.setText(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_GET_FULL_VERSION_TEXT"));	
}
	
	@Override
	public boolean actionSoftButton(int buttonId, boolean bRightSoftButton) {
		

		// Starts as handled; only the unhandled paths below set it to false.
		boolean tmp = true;
		if (bRightSoftButton) {
			// A right press clears every check before the parent sees it.
			uncheckAllButtons();
		}
		// When the parent handles the press, selectedButton follows whichever button is checked;
		// if neither is checked it keeps its old value.
		if (super.actionSoftButton(buttonId, bRightSoftButton)) {
			
			if (findByID(BUTTON_1_ID).getCheck()) {
				selectedButton = 0;
			} else if (findByID(BUTTON_2_ID).getCheck()) {
				selectedButton = 1;
			}

		} else {

			if (!bRightSoftButton) {
				unselectAllButtons();

				// A left press counts only for the two dialog ids; any other id, or any right
				// press, reports unhandled.
				if (buttonId >= BUTTON_1_ID && buttonId <= BUTTON_2_ID) {

					tmp = leftSoftButton();

				} else {
					tmp = false;
				}
			} else {
				tmp = false;

			}

		}

		return tmp;
	}
	

	@Override
	public void autoSize(){
		// The client area covers the whole screen.
		clientAreaX=0;
		clientAreaWidth=width;
		clientAreaY=0;
		clientAreaHeight=height;
	}
	
	@Override
	public void draw(){
		infoBox.draw();
	} 
		
	@Override
	public boolean leftSoftButton(){
		if(selectedButton==0)
			rightSoftButton();
		else 
			UIScreen.SetCurrentScreen(new AskForFullVersion());
		
		return true;
	}
	
	@Override
	public boolean onDownAction(){
    	// 1 - selectedButton flips between 0 and 1, and 200 + selectedButton picks the matching
    	// button. With two buttons, up and down do the same thing.
    	selectedButton=1-selectedButton;
		uncheckAllButtons();
		findByID(BUTTON_1_ID+selectedButton).setCheck(true);
		return true;
	}
	
	@Override
	public boolean onUpAction(){
    	selectedButton=1-selectedButton;
		uncheckAllButtons();
		findByID(BUTTON_1_ID+selectedButton).setCheck(true);
		return true;
	}
	
	@Override
	public boolean onFireAction(){
		return leftSoftButton();
	}
	
	@Override
	public boolean rightSoftButton(){
		UIScreen.SetCurrentScreen(MenuType.getMainMenu());
		return true;
	}
}
