/*
 * A text box drawn over the menu scenery. The fill and shared background come first, then a dim
 * image covers the box area, and edge images are placed from 3 pixels above its top and at its
 * bottom edge.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core_gui.UIScreen;
import calsalio.core_gui.UITextBox;
import calsalio.graphic2d.Graphic2D;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Platform;

public class MainTextBox extends UITextBox {

	public MainTextBox(int textboxID, int startRow, int startColumn,
			int rowDiff, boolean isCancelable) {
		super(textboxID, startRow, startColumn, rowDiff, isCancelable);

	}

	public MainTextBox(int textboxID, int questionanswer, int returnMenu,
			int hintIndex, boolean returnBack, UIScreen listener) {

		super(textboxID, questionanswer, returnMenu, hintIndex, returnBack,
				listener);

	}

	public MainTextBox(int x, int y, int width, int height,
			boolean isCancelable, int hintIndex, boolean returnBack,
			UIScreen listener) {
		super(x, y, width, height, isCancelable, hintIndex, returnBack,
				listener);

	}

	@Override
	public void drawWindowBackground() {
		Graphic2D.SetColor(0xFF1B191B);
		Graphic2D.FillRect(0, 0, ApplicationData.screenWidth,
				ApplicationData.screenHeight);
		if (ObjectsCache.menuBackground != null)
			BackGroundDrawer.getInstance().draw();

		// Covers the full screen width at the platform's default box position, whatever position
		// the box was constructed with.
		Graphic2D.DrawImage(ObjectsCache.textBoxDim, 0,
				Platform.DEFAULT_TEXTBOX_Y, ApplicationData.screenWidth,
				Platform.DEFAULT_TEXTBOX_Y + Platform.DEFAULT_TEXTBOX_H);
		// The upper edge image starts 3 pixels above DEFAULT_TEXTBOX_Y, and the lower one below
		// starts where the box area ends.
		Graphic2D.DrawImage(ObjectsCache.textBoxDim_UP, 0,
				Platform.DEFAULT_TEXTBOX_Y - 3, ApplicationData.screenWidth,
				Platform.DEFAULT_TEXTBOX_Y);
		Graphic2D.DrawImage(ObjectsCache.textBoxDim_DOWN, 0,
				Platform.DEFAULT_TEXTBOX_Y + Platform.DEFAULT_TEXTBOX_H,
				ApplicationData.screenWidth,
				Platform.DEFAULT_TEXTBOX_Y + Platform.DEFAULT_TEXTBOX_H + 3);
	}

	@Override
	public void drawWindowForeground() {
	}
}
