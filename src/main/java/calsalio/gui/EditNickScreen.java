/*
 * On-screen 4x7 letter keyboard for editing a short name, driven by touch buttons or directional
 * keys. Each key is a check button whose ID is 1000 + row*7 + col, and currentX/currentY track
 * that cell so touch and key navigation highlight the same button. Key captions are font-encoded
 * once into the shared qwerty table and appended to editableText as they are. The bottom-right
 * cell deletes instead of typing, and until a key is typed or deleted the first delete clears the
 * whole prefilled text.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core.Utils;
import calsalio.core_gui.UIButton;
import calsalio.core_gui.UICheckButton;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Platform;

public class EditNickScreen extends MainScreen {
	
	public static int cellSize = 20;
		
	private final int START_BUTTON_ID = 1000;
	
	private final int DEFAULT_EDIT_TEXT_LENGTH = 7;
	
	private int editTextMaxLength = DEFAULT_EDIT_TEXT_LENGTH;
	
	private int currentX = 0;
	
	private int currentY = 0;
	
	private boolean firstTime = true;
	    
    private long lastKeyPressedTime = 0;
    
    /**
     * Set once the shared qwerty table has been encoded, so later instances do not encode the
     * already encoded captions again.
     */
    private static boolean qwertyEncoded = false;

    private static String[][] qwerty = { 
			{ "A", "B", "C", "D", "E", "F", "G" }, 
			{ "H", "I", "J", "K", "L", "M", "N" },
			{ "O", "P", "Q", "R", "S", "T", "U" }, 
			{ "V", "W", "X", "Y", "Z", " ", "#" }
	};
	
	protected String editableText;

	public EditNickScreen(String editableText) {
		this.editableText = editableText;
		
		if (!qwertyEncoded) {
			qwertyEncoded = true;
			for (int i = 0; i < 4; i++) {
				for (int k = 0; k < 7; k++) {				
					qwerty[i][k] = ApplicationData.defaultFont.encodeDynamicString(qwerty[i][k]);
				}
			}
		}
			
		createButtons();
		
		currentX = 0;
		currentY = 0;

		// The cursor starts on A at cell (0,0), which is button 1000.
		uncheckAllButtons();
		final UIButton button = findByID(START_BUTTON_ID + currentY * 7 + currentX);
		if (button != null)
			button.setCheck(true);
	}
	
	/**
	 * Characters past editTextMaxLength (7) are dropped silently.
	 */
	private void addChar(String s) {
		if (editableText.length() < editTextMaxLength)
			editableText = editableText + s;
	}
	
	private void createButtons() {
		// The grid is centered on the base background width, with columns one seventh of it apart
		// and rows 1.5 key heights apart. The top row sits five row spacings above the footer,
		// which leaves two spacings below the last row for the text line that draw places there.
		int startX = ApplicationData.screenWidth / 2 - Platform.BASE_BACKGROUND_WIDTH / 2;
		int spaceH = 0;
		int spaceV = ObjectsCache.keyboard_std.GetHeight() * 3 / 2;
		int startY = ApplicationData.screenHeight - Platform.MENU_FOOTER_HEIGHT - spaceV * 5;
		
		int btID = START_BUTTON_ID;
		
		for (int row = 0; row < 4; row++) {
			for (int col = 0; col < 7; col++) {
				UICheckButton button = new UICheckButton(
						Platform.BASE_BACKGROUND_WIDTH / 7 * col + spaceH + startX + ObjectsCache.keyboard_std.GetWidth() / 2, 
						startY + spaceV * row, 
						ObjectsCache.keyboard_std,
						ObjectsCache.keyboard_hgh,
						ObjectsCache.keyboard_std,
						btID);
				
				button.setCaption(qwerty[row][col]);
				addButton(button);
				btID++;
			}
		}
	}
	
	public boolean actionSoftButton(int btID, boolean pressed) {
		boolean returnValue = false;
		if (super.actionSoftButton(btID, pressed)) {
			// Only keyboard IDs are handled here; IDs under 1000 belong to the parent's buttons
			// and are just reported as handled.
			if (btID >= START_BUTTON_ID) {
				// ignore presses that come too quickly after the previous one
				if (ApplicationData.getAppTime() - lastKeyPressedTime < 400) {
					return returnValue;
				}
				// The offset gives the cell: ID 1017 becomes 17, which is column 3, row 2, the R
				// key.
				btID = btID - START_BUTTON_ID;
				
				currentX = btID % 7;
				currentY = btID / 7;
				
				// the last key works as backspace
				if (currentX == 6 && currentY == 3) {
					numPresses = 0;
					lastKeyPressed = -1;
					
					// Before any key has been typed or deleted, delete wipes the prefilled text in
					// one step; after that it removes the last character.
					if (firstTime) 
						editableText = "";
					else {						
						if (editableText.length() > 0) 
							editableText = editableText.substring(0, editableText.length() - 1);
					}
					lastKeyPressedTime = ApplicationData.getAppTime();;
				}				
				else {
					addChar(qwerty[currentY][currentX]);
					lastKeyPressedTime = ApplicationData.getAppTime();
				}
										
				uncheckAllButtons();
				final UIButton button = findByID(START_BUTTON_ID + currentY * 7 + currentX);
				if (button != null)
					button.setCheck(true);
				firstTime = false;
			}
			returnValue = true;
		}
		
		return returnValue;
	}
	
	public void autoSize() {
		clientAreaX = 0;
		clientAreaWidth = width + 0 + 0;
		
		clientAreaY = 0;
		clientAreaHeight = height + 0 + 0;
	}

	public void draw() {
		// The cursor alternates between a space and an underscore as the whole part of lifeTime
		// changes parity.
		int blinkCharacter = (int)lifeTime%2;
		String textToDraw = editableText + ApplicationData.defaultFont.encodeDynamicString(blinkCharacter == 0 ? " " : "_");
		
		int edgeHeight = ObjectsCache.keyboard_std.GetHeight();
		int posY = ApplicationData.screenHeight - Platform.MENU_FOOTER_HEIGHT - edgeHeight/2;
		
	    Utils.drawString(textToDraw, ApplicationData.screenWidth>>1, posY, 33, 0);
	}
	
	public boolean selectFireAction() {
		return false;
	}
	
    public boolean onDownAction(){
    	currentY++;
		// Arrow navigation wraps around the grid edges in all four directions.
		if (currentY > 3) {
			currentY = 0;
		}
		
		uncheckAllButtons();
		final UIButton button = findByID(START_BUTTON_ID + currentY * 7 + currentX);
		if (button != null) {
			button.setCheck(true);
		}
		return true;
    }
    
    public boolean onFireAction() {
    	// Fire types or deletes at the highlighted cell like a touch, but without the 400 debounce
    	// and without moving the highlight.
    	if (currentX == 6 && currentY == 3) {
			
			numPresses = 0;
			lastKeyPressed = -1;
			
			if (firstTime) 
				editableText = "";
			else {						
				if (editableText.length() > 0) 
					editableText = editableText.substring(0, editableText.length() - 1);
			}
		}				
		else {
			addChar(qwerty[currentY][currentX]);
		}
								
				
		firstTime = false;
    	return true;
    }
    
    public boolean onLeftAction() {
    	currentX--;
		if (currentX < 0) {
			currentX = 6;
		}
		
		uncheckAllButtons();
		final UIButton button = findByID(START_BUTTON_ID + currentY * 7 + currentX);
		if (button != null) {
			button.setCheck(true);
		}
		return true;
    }
    
    public boolean onRightAction() {
    	currentX++;
		if (currentX > 6) {
			currentX = 0;
		}
		
		uncheckAllButtons();
		final UIButton button = findByID(START_BUTTON_ID + currentY * 7 + currentX);
		if (button != null) {
			button.setCheck(true);
		}
		return true;
    }
    
    public boolean onUpAction() {
    	currentY--;
		if (currentY < 0) {
			currentY = 3;
		}
		
		uncheckAllButtons();
		final UIButton button = findByID(START_BUTTON_ID + currentY * 7 + currentX);
		if (button != null) {
			button.setCheck(true);
		}
		return true;
    }
	
	int lastKeyPressed = -1;	
	int numPresses = 0;	
	long timeOfLastPress = 0;	
	String previewChar = "";
	boolean flash = true;
}
