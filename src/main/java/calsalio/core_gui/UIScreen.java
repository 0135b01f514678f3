/*
 * Base class for full-width menu screens that own a list of UIButtons and route drawing and input
 * to them. paint fixes the order: optional parent, background, caption, size refresh, subclass
 * draw, buttons, exit animations, foreground. Key and touch events are turned into hook calls such
 * as leftSoftButton or onUpAction, which return false here for subclasses to override. A static
 * current-screen reference decides whether the OK and Cancel soft buttons and the exit animations
 * are drawn.
 */
package calsalio.core_gui;

import calsalio.core.ApplicationData;
import calsalio.core.KeyCommand;
import calsalio.core.TouchCommand;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.Graphic2D;

import com.mitevik.championshipracing2013.Application;
import com.mitevik.championshipracing2013.Platform;

import java.util.Vector;

public abstract class UIScreen {

	/**
	 * Soft-button IDs; drawButtons and keyTouchEvent treat buttons with these IDs specially, and
	 * removeButtons(n) also removes them when n is 1 or 2.
	 */
	public static int ID_BUTTON_OK = 1;
	public static int ID_BUTTON_CANCEL = 2;

	protected String windowCaptionText;

	protected int clientAreaX;
	protected int clientAreaY;
	protected int clientAreaWidth;
	protected int clientAreaHeight;

	protected int width;
	protected int height;

	protected int positionX;
	protected int positionY;

	protected int userPositionX;
	protected int userPositionY;

	protected int userHeight;
	protected int userWidth;

	protected boolean disableBackground = false;

	/**
	 * Seconds or frames summed by onUpdate, depending on what callers pass.
	 */
	protected float lifeTime = 0.0f;

	protected boolean readyForClose = false;

	protected boolean showCaption = false;

	protected boolean showScrollbars = false;

	protected boolean showHScrollbars = false;

	protected int YScrollOffset = 0;

	protected UIScreen parentScreen = null;

	protected Vector buttonsVector = null;

	private boolean bDrawParent=false;

	/**
	 * updateSize can run here because the wndAreaHeight field initializer runs before the
	 * constructor body.
	 */
	public UIScreen() {
		readyForClose = false;
		parentScreen = null;
		buttonsVector = new Vector();
		updateSize();
	}

	protected void addButton(UIButton button) {
		buttonsVector.addElement(button);
	}

	/**
	 * Gesture codes 0 to 3 map to left, right, up and down; the code is reset to -1 so each
	 * gesture is handled once, and other codes are dropped.
	 */
	public void checkGesture() {
		switch (Application.gestureType) {
		case 0:
			onLeftAction();
			break;
		case 1:
			onRightAction();
			break;
		case 2:
			onUpAction();
			break;
		case 3:
			onDownAction();
			break;
		}

		Application.gestureType = -1;
	}

	/**
	 * A screen that is not current skips null entries and the OK and Cancel buttons, so only the
	 * current screen shows its soft buttons.
	 */
	protected void drawButtons() {
		if (GetCurrentScreen() != this) {
			Graphic2D.SetClip(0, 0, ApplicationData.screenWidth,
					ApplicationData.screenHeight);
			int size = buttonsVector.size();
			for (int i = 0; i < size; i++) {
				UIButton button = (UIButton) buttonsVector.elementAt(i);
				if (button != null) {

					if ((button.getID() == ID_BUTTON_OK)
							|| (button.getID() == ID_BUTTON_CANCEL))
						continue;

					button.draw();
				}
			}
		} else {

			Graphic2D.SetClip(0, 0, ApplicationData.screenWidth,
					ApplicationData.screenHeight);
			int size = buttonsVector.size();
			for (int i = 0; i < size; i++) {
				UIButton button = (UIButton) buttonsVector.elementAt(i);
				button.draw();
			}
		}
	}

	protected void drawRemoveButtons() {
		if (GetCurrentScreen() == this) {
			Graphic2D.SetClip(0, 0, ApplicationData.screenWidth,
					ApplicationData.screenHeight);
			int size = buttonsVector.size();
			for (int i = 0; i < size; i++) {
				UIButton button = (UIButton) buttonsVector.elementAt(i);
				button.drawRemoveButton();
			}
		}
	}

	protected void drawWindowsCaption() {
		if (windowCaptionText != null) {
			// The caption is placed at 97% of the screen width, for example 776 on an 800-pixel
			// screen.
			int x = ApplicationData.screenWidth * 97 / 100;
			ApplicationData.defaultFont.drawString(windowCaptionText, x, 1,
					24);
		}
	}

	/**
	 * Searches in insertion order, so where buttons overlap, the one added first wins the touch.
	 */
	protected UIButton findButton(int x, int y) {
		int size = buttonsVector.size();
		for (int i = 0; i < size; i++) {
			UIButton button = (UIButton) buttonsVector.elementAt(i);
			if (button.ckeckTouch(x, y))
				return button;
		}
		return null;
	}

	protected UIButton findByID(int ID) {
		int size = buttonsVector.size();
		for (int i = 0; i < size; i++) {
			UIButton button = (UIButton) buttonsVector.elementAt(i);
			if (button.getID() == ID)
				return button;
		}
		return null;
	}

	protected UIButton findCheckedButton() {
		int size = buttonsVector.size();
		for (int i = 0; i < size; i++) {
			UIButton button = (UIButton) buttonsVector.elementAt(i);
			if (button.isChecked)
				return button;
		}
		return null;
	}

	protected UIButton findSelectedButton() {
		int size = buttonsVector.size();
		for (int i = 0; i < size; i++) {
			UIButton button = (UIButton) buttonsVector.elementAt(i);
			if (button.isSelected)
				return button;
		}
		return null;
	}

	public int getHeight() {
		return height;
	}

	public float getLifeTime() {
		return this.lifeTime;
	}

	public UIScreen getParent() {
		return parentScreen;
	}

	public int getPositionX() {
		return positionX;
	}

	public int getPositionY() {
		return positionY;
	}

	public int getWidth() {
		return width;
	}

	public boolean isReadyForClose() {
		return readyForClose;
	}

	/**
	 * On release, the selection is cleared and codes 8, 1, 6, 2 and 5 go to the fire, up, down,
	 * left and right hooks. On press, the select variants run instead. The return value tells
	 * whether the screen handled the key.
	 */
	public boolean keyEvent(KeyCommand key) {
		boolean f = false;
		if (key.pressed == false) {
			unselectAllButtons();
			if (key.keyCode == ApplicationData.SoftButton1_Code) {

				f = leftSoftButton(); // default action for left button

			} else if (key.keyCode == ApplicationData.SoftButton2_Code) {

				f = rightSoftButton(); // default action for right button

			} else if (key.keyCode == 8) {

				f = onFireAction(); // default action for fire button

			} else if (key.keyCode == 1) {

				f = onUpAction(); // default action for UP button

			} else if (key.keyCode == 6) {

				f = onDownAction(); // default action for DOWN button

			} else if (key.keyCode == 2) {

				f = onLeftAction(); // default action for LEFT button

			} else if (key.keyCode == 5) {

				f = onRightAction(); // default action for RIGHT button

			} else {

				f = onKeyAction(key.keyCode);

			}
		} else {
			if (key.keyCode == ApplicationData.SoftButton1_Code) {
				f = leftSelectSoftButton();
			} else {
				if (key.keyCode == ApplicationData.SoftButton2_Code) {
					f = rightSelectSoftButton();
				} else {
					if (key.keyCode == 8) {
						f = selectFireAction();
					} else {
						if (key.keyCode == 2) {
							f = selectLeftAction();
						} else {
							if (key.keyCode == 5) {
								f = selectRightAction();
							} else {
								if (key.keyCode == 6) {

									f = selectDownAction();
								} else {
									if (key.keyCode == 1) {
										f = selectUpAction();
									} else {
										f = onKeyDownAction(key.keyCode);
									}
								}
							}
						}
					}
				}
			}
		}
		return f;
	}

	/**
	 * A press selects and checks the touched button. On release, the button under the finger fires
	 * only if it is still selected or checked; OK and Cancel go to the soft-button hooks.
	 */
	public boolean keyTouchEvent(TouchCommand key) {
		UIButton obj;

		if (key.onPressed == true) {

			obj = findButton(key.areaX, key.areaY);

			if (obj != null) {

				actionSoftButton(obj.getID(), true);
				return true;

			}

		} else {

			obj = findButton(key.areaX, key.areaY);
			if (obj != null && (obj.getSelect() || obj.getCheck())) {
				unselectAllButtons();
				int id = obj.getID();
				if (id == UIScreen.ID_BUTTON_OK) {

					return leftSoftButton();

				}

				if (id == UIScreen.ID_BUTTON_CANCEL) {

					return rightSoftButton();
				}

				return actionSoftButton(id, false);

			}

			// A release off every button still fires whichever button stayed selected from the
			// press.
			obj = findSelectedButton();

			if (obj != null) {
				unselectAllButtons();
				int id = obj.getID();
				if (id == UIScreen.ID_BUTTON_OK) {

					return leftSoftButton();

				} else if (id == UIScreen.ID_BUTTON_CANCEL) {

					return rightSoftButton();
				}

				return actionSoftButton(id, false);

			}
		}


		return false;

	}

	/**
	 * Called by SetCurrentScreen, so a screen regaining focus never shows a stale selection.
	 */
	public void onFocusBack() {

		unselectAllButtons();
	}

	public void onUpdate(float time) {
		lifeTime += time;
	}

	public void paint() {

		if (!disableBackground) {
			if(bDrawParent){
				if (parentScreen != null)
					parentScreen.paint();	
			}
			

			drawWindowBackground();

			drawWindowsCaption();
		}

		// Runs on every paint, so values set through setWidth, setHeight or setPosition are
		// overwritten before drawing.
		updateSize();

		draw();

		drawButtons();

		drawRemoveButtons();

		drawWindowForeground();
	}

	protected boolean removeButtons(int id) {
		// Walks backwards so removing an element does not shift indices still to be visited; every
		// button whose ID is at least id goes.
		for (int i = buttonsVector.size() - 1; i >= 0; i--) {
			UIButton tmp = (UIButton) buttonsVector.elementAt(i);
			if (tmp.getID() >= id)
				buttonsVector.removeElementAt(i);
		}
		return true;
	}

	/**
	 * Removes only the first button with this ID.
	 */
	protected boolean removeByID(int ID) {
		int size = buttonsVector.size();
		for (int i = 0; i < size; i++) {
			UIButton button = (UIButton) buttonsVector.elementAt(i);
			if (button.getID() == ID) {
				buttonsVector.removeElementAt(i);
				return true;
			}
		}
		return false;
	}

	public void restore() {

	}

	public void autoSize() {

	}

	/*
	 * screen event functions
	 */

	public boolean actionSoftButton(int id, boolean select) {
		if (select) {
			UIButton obj = findByID(id);
			unselectAllButtons();
			obj.setSelect(true);
			obj.setCheck(true);
			return true;
		}

		return false;
	}



	/**
	 * Clears every selection even when no OK button exists.
	 */
	public boolean leftSelectSoftButton() {
		UIButton obj = findByID(ID_BUTTON_OK);

		unselectAllButtons();

		if (obj != null) {
			obj.setSelect(true);
			obj.setCheck(true);
			return true;
		}

		return false;
	}

	public boolean leftSoftButton() {
		return false;
	}

	public boolean onDownAction() {
		return false;
	}

	public boolean onFireAction() {
		// Fire behaves as the left soft button unless a subclass overrides it.
		return leftSoftButton();
	}

	public boolean onKeyAction(int key) {
		return false;
	}

	public boolean onKeyDownAction(int key) {
		return false;
	}

	public boolean onLeftAction() {
		return false;
	}

	public boolean onRightAction() {
		return false;
	}

	public boolean onUpAction() {
		return false;
	}

	public boolean rightSelectSoftButton() 
	{
		UIButton obj = findByID(ID_BUTTON_CANCEL);
		
		unselectAllButtons();
		
		if (obj != null) 
		{
			obj.setSelect(true);
			obj.setCheck(true);
			return true;
		}
		
		return false;

	}

	public boolean rightSoftButton() {
		return false;
	}

	public boolean selectDownAction() {
		return false;
	}

	public boolean selectFireAction() {
		return leftSelectSoftButton();
	}

	public boolean selectLeftAction() {
		return false;
	}

	public boolean selectRightAction() {
		return false;
	}

	public boolean selectUpAction() {
		return false;
	}
	
	public void SetDrawParent(boolean bParam){
		bDrawParent=bParam;
	}

	/*
	 * end screen event functions
	 */

	public void setCaption(String caption) {
		windowCaptionText = caption;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setParent(UIScreen parent) {
		parentScreen = parent;
	}

	public void setPosition(int x, int y) {
		positionX = x;
		positionY = y;
	}

	public void setPositionX(int x) {
		positionX = x;
	}

	public void setPositionY(int y) {
		positionY = y;
	}

	/**
	 * Replaces any existing OK and Cancel buttons; OK sits in the bottom-left corner and Cancel in
	 * the bottom-right corner, so a 100x40 texture on an 800x480 screen puts Cancel at (700, 440).
	 * A null texture just removes that button.
	 */
	public void setSoftButtonImage(CGAndroidTexture texLeftSoftBtn,
			CGAndroidTexture texLeftSoftBtnMiddle,
			CGAndroidTexture texRightSoftBtn,
			CGAndroidTexture texRightSoftBtnMiddle) {

		removeByID(ID_BUTTON_OK);

		if (texLeftSoftBtn != null) {
			int texWidth = texLeftSoftBtn.GetWidth();
			int texHeight = texLeftSoftBtn.GetHeight();
			int posX = 0;
			int posY = ApplicationData.screenHeight - texHeight;
			addButton(new UIButton(posX, posY, texLeftSoftBtn,

			texLeftSoftBtnMiddle, texLeftSoftBtn, ID_BUTTON_OK));

			
		}

		removeByID(ID_BUTTON_CANCEL);

		if (texRightSoftBtn != null) {
			int texWidth = texRightSoftBtn.GetWidth();
			int texHeight = texRightSoftBtn.GetHeight();
			int posX = ApplicationData.screenWidth - texWidth;
			int posY = ApplicationData.screenHeight - texHeight;
			addButton(new UIButton(posX, posY, texRightSoftBtn,

			texRightSoftBtnMiddle, texRightSoftBtn, ID_BUTTON_CANCEL));

		
		}

	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void showCaption(boolean show) {
		showCaption = show;
	}

	public void showHScrollbars(boolean show) {
		showHScrollbars = show;
	}

	public void showScrollbars(boolean show) {
		showScrollbars = show;
	}

	/*
	 * buttons functions
	 */

	protected void uncheckAllButtons() {
		int size = buttonsVector.size();
		for (int i = 0; i < size; i++) {
			UIButton button = (UIButton) buttonsVector.elementAt(i);
			button.setCheck(false);
		}
	}

	protected void unselectAllButtons() {
		int size = buttonsVector.size();
		for (int i = 0; i < size; i++) {
			UIButton button = (UIButton) buttonsVector.elementAt(i);
			button.setSelect(false);
		}
	}

	/**
	 * Shared by all screens; drawButtons and drawRemoveButtons compare against it.
	 */
	protected static UIScreen m_CurrentScreen = null;

	public int wndAreaHeight = Platform.MENU_WINDOW_AREA_HEIGHT;

	public static UIScreen GetCurrentScreen() {
		return m_CurrentScreen;
	}

	/**
	 * Null is accepted; otherwise the new screen's selections are cleared and onUpdate(0) runs
	 * once, leaving lifeTime unchanged.
	 */
	public static void SetCurrentScreen(UIScreen screen) {
		m_CurrentScreen = screen;

		if (m_CurrentScreen != null) {
			m_CurrentScreen.onFocusBack();
			m_CurrentScreen.onUpdate(0.0f);
		}

	}

	/**
	 * Places the window above the footer: a 480-pixel screen with a 60-pixel footer and a
	 * 300-pixel area gives positionY 120.
	 */
	public void updateSize() {

		height = wndAreaHeight;
		int posY = ApplicationData.screenHeight - Platform.MENU_FOOTER_HEIGHT
				- height;
		width = ApplicationData.screenWidth;
		positionX = 0;
		positionY = posY;

	}

	
	/**
	 * These three are called by paint in the order background, draw, foreground.
	 */
	public abstract void drawWindowBackground();

	public abstract void drawWindowForeground();

	public abstract void draw();

}
