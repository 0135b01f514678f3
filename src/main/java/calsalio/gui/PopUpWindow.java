/*
 * Popup text box centred across the screen with its bottom edge at the middle. It draws the menu
 * background and the popup texture, plus a touch close button near the texture's top-right corner
 * that leads to the main menu. A message passed in is applied again each time the background is
 * drawn.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core_gui.UIButton;
import calsalio.core_gui.UIButtonTouch;
import calsalio.core_gui.UITextBox;
import calsalio.graphic2d.Graphic2D;

import com.mitevik.championshipracing2013.ObjectsCache;

public class PopUpWindow extends UITextBox {

	private UIButton closeButton;

	private final int CLOSE_BUT_ID = 100;

	private String message = null;

	private int x;
	private int y;

	public PopUpWindow() {
		// The text area is 12 px right of and 12 px below the texture origin and 12 px narrower;
		// e.g. on 800x480 with a 400x200 texture, the texture is at (200,40) and the text at
		// (212,52), 388 px wide.
		super(ApplicationData.screenWidth / 2 - ObjectsCache.popUpTexture.GetWidth() / 2 + 12,
									ApplicationData.screenHeight / 2 - ObjectsCache.popUpTexture.GetHeight() + 12,
									ObjectsCache.popUpTexture.GetWidth() - 12,
									ObjectsCache.popUpTexture.GetHeight(), false);
		// x and y hold the texture's top-left corner, used for drawing and for placing the close
		// button.
		x = ApplicationData.screenWidth / 2 - ObjectsCache.popUpTexture.GetWidth() / 2;
		y = ApplicationData.screenHeight / 2 - ObjectsCache.popUpTexture.GetHeight();
		initializeButtons();
	}

	public PopUpWindow(String text) {
		super(ApplicationData.screenWidth / 2 - ObjectsCache.popUpTexture.GetWidth() / 2 + 12,
									ApplicationData.screenHeight / 2 - ObjectsCache.popUpTexture.GetHeight() + 12,
									ObjectsCache.popUpTexture.GetWidth() - 12,
									ObjectsCache.popUpTexture.GetHeight(), false);
		x = ApplicationData.screenWidth / 2 - ObjectsCache.popUpTexture.GetWidth() / 2;
		y = ApplicationData.screenHeight / 2 - ObjectsCache.popUpTexture.GetHeight();
		x = ApplicationData.screenWidth / 2 - ObjectsCache.popUpTexture.GetWidth() / 2;
		y = ApplicationData.screenHeight / 2 - ObjectsCache.popUpTexture.GetHeight();
		this.message = text;

		initializeButtons();

	}

	private final void initializeButtons() {

		closeButton = new UIButtonTouch(0, 0, 100, 100, CLOSE_BUT_ID);
		int sx, sy;
		// The button starts 35 px left of the texture's right edge and 35 px above its top; with
		// the numbers above, sx is 565 and sy is 5, and the second corner passed is (640,80).
		sx = x + ObjectsCache.popUpTexture.GetWidth() - 35;
		sy = y - 35;
		closeButton = new UIButtonTouch(sx, sy, sx + 75, sy + 75, CLOSE_BUT_ID);

		closeButton.setScreen(this);
		addButton(closeButton);
	}

	@Override
	public boolean actionSoftButton(int buttonId, boolean bRightSoftButton) {
		// Only a right action on the close id is handled, by going to the main menu; everything
		// else returns false.
		if (bRightSoftButton) {
			if (buttonId == CLOSE_BUT_ID) {
				ApplicationData.goToMainMenu();
			} else {
				return false;
			}
		} else {
			return false;
		}
		return true;
	}

	@Override
	public void drawWindowBackground() {

		Graphic2D.SetColor(0xFFFF00);
		Graphic2D.FillRect(0, 0, ApplicationData.screenWidth,
				ApplicationData.screenHeight);

		Graphic2D.DrawImage(ObjectsCache.menuTexture, 0, 0, 20);
		Graphic2D.DrawImage(ObjectsCache.popUpTexture, x, y, 20);

		if (message != null) {
			// autoSize runs before the text is set on each draw.
			autoSize();
			setText(message);
		}

	}

	@Override
	public void onUpdate(float deltaTime) {
		// Adds each frame's delta to the inherited lifeTime.
		lifeTime += deltaTime;
	}

}
