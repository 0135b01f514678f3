/*
 * Shows four career statistics as an animated list of result buttons spaced two button heights
 * apart. Back sets the background drawer to level 1 and opens the trophy menu.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core_gui.UIResultListButtonAnimated;
import calsalio.core_gui.UIResultTableButton;
import calsalio.core_gui.UIScreen;
import calsalio.graphic2d.Graphic2D;

import com.mitevik.championshipracing2013.ObjectsCache;

public class StatisticsList extends UIResultListButtonAnimated {
	protected boolean drawTitle = true;

	public StatisticsList() {
		spacing=ObjectsCache.resultScreenbutton.GetHeight()*2;
		append("ID_POINTS", Career.points);
		append("ID_UPGRADES", TouchGarageScreen.upgradesBought);
		append("ID_RACES_WON", Career.seasonWins);
		append("ID_RACES_FINISHED", Career.racesFinished);
		setInitPos();
		setSoftButtonImage(ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a, null, null);
	}

	public void append() {
	
		// Ids start at 1000 and follow the list size, so the third button appended gets 1002. xpos
		// centres the button horizontally.
		int id = items.size()+1000;
		// adding resultScreenbutton
		int xpos = ApplicationData.screenWidth / 2
				- ObjectsCache.resultScreenbutton.GetWidth() / 2;
		UIResultTableButton tmp = new UIResultTableButton(xpos, 0,
				ObjectsCache.resultScreenbutton, 0, id);
		addButton(tmp);

		items.addElement(tmp);
	}

	public void currentItemChanged(int indexNew, int indexOld) {
	}

	public void currentItemSelected(int currentItem) {
		;
	}

	@Override
	public void drawWindowBackground() {
		Graphic2D.SetColor(0xff1b191b);
		Graphic2D.FillRect(0, 0, ApplicationData.screenWidth, ApplicationData.screenHeight);
		// The dark fill is drawn first, the shared background only when its image is loaded, and
		// the title only while drawTitle is set.
		if(ObjectsCache.menuBackground!=null) {
			BackGroundDrawer.getInstance().draw();
		}
		if (drawTitle)
			if (ObjectsCache.menuTitle != null) {
				Graphic2D.DrawImage(ObjectsCache.menuTitle, 0, 2, 20);
			}
	}

	@Override
	public void drawWindowForeground() {
	}

	@Override
	public boolean leftSoftButton() {
		BackGroundDrawer.getInstance().setNextLevel(1);
		UIScreen.SetCurrentScreen(new TrophyMenuScreen());
		return true;
	}
}
