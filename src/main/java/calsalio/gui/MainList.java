/*
 * A menu list screen in the shared menu style. draw tiles a grey bar pair across the screen below
 * the top bar, then lets the base list draw its items. The background pass fills the menu colour,
 * then draws the background image, the top bar and the title, each one only if loaded and enabled.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core_gui.UIList;
import calsalio.graphic2d.Graphic2D;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Platform;

import java.util.Vector;

public class MainList extends UIList {

	protected boolean drawTop = true;
	protected boolean drawBottom = true;
	protected boolean drawTitle = true;

	public MainList(int capacity, boolean mode, int sbOKID) {
		super(capacity, mode, sbOKID);

	}

	public MainList(Vector list, int capacity, boolean mode) {
		super(list, capacity, mode);

	}

	@Override
	public void currentItemChanged(int oldIndex, int currentIndex) {

	}

	@Override
	public void currentItemSelected(int index) {
	}

	@Override
	public void draw() {
		// Example: screenHeight 480, BASE_BACKGROUND_HEIGHT 400 and a top bar 40 pixels tall give
		// 240 − 200 + 40 = 80.
		int topBarY = ApplicationData.screenHeight / 2
				- Platform.BASE_BACKGROUND_HEIGHT / 2
				+ ObjectsCache.topMenuBar.GetHeight();

		// Steps by greyBar[0]'s width, so that width must be above zero for the loop to end.
		// greyBar[1] is anchored by its bottom and sits above topBarY, while greyBar[0] hangs
		// below it.
		for (int x = 0; x < ApplicationData.screenWidth; x += ObjectsCache.greyBar[0]
				.GetWidth()) {
			Graphic2D.DrawImage(ObjectsCache.greyBar[0], x, topBarY,
					Graphic2D.LEFT | Graphic2D.TOP);
			Graphic2D.DrawImage(ObjectsCache.greyBar[1], x, topBarY,
					Graphic2D.LEFT | Graphic2D.BOTTOM);
		}

		super.draw();
	}

	@Override
	public void drawWindowBackground() {
		// Both flags are forced to true on every background pass, so a setDrawTitle(false) call is
		// overwritten here; only drawTop keeps the value its setter gave it.
		drawBottom = true;
		drawTitle = true;

		Graphic2D.SetColor(0xFF1B191B);
		Graphic2D.FillRect(0, 0, ApplicationData.screenWidth,
				ApplicationData.screenHeight);

		if (ObjectsCache.menuBackground != null)
			Graphic2D.DrawImage(ObjectsCache.menuBackground, 0, 0,
					ApplicationData.screenWidth, ApplicationData.screenHeight);

		if (drawTop && ObjectsCache.topMenuBar != null)
			Graphic2D.DrawImage(ObjectsCache.topMenuBar, 0, 0, Graphic2D.LEFT
					| Graphic2D.TOP);

		if (drawTitle && ObjectsCache.menuTitle != null)
			Graphic2D.DrawImage(ObjectsCache.menuTitle, 0, 2, Graphic2D.LEFT
					| Graphic2D.TOP);
	}

	@Override
	public void drawWindowForeground() {
	}

	public void setDrawBottom(boolean drawBottom) {
		this.drawBottom = drawBottom;
	}

	public void setDrawTitle(boolean drawTitle) {
		this.drawTitle = drawTitle;
	}

	public void setDrawTop(boolean drawTop) {
		this.drawTop = drawTop;
	}
}
