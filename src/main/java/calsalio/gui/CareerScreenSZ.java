/*
 * Shows the next career race on the track-selection layout with browsing locked: left and right
 * actions are consumed, buttons 100 and 101 are hidden, back returns to the season table, and the
 * right soft button loads Career.raceID as the track with three laps.
 */
package calsalio.gui;

import calsalio.core_gui.UIButton;
import calsalio.core_gui.UIScreen;

import com.mitevik.championshipracing2013.ObjectsCache;

public class CareerScreenSZ extends SelectTrack {

	public CareerScreenSZ() {
		super(0);
		BackGroundDrawer.getInstance().setNextLevel(5);

		// A negative race index would be passed on as the selected track, so it is raised to the
		// first race.
		if (Career.raceID < 0)
			Career.raceID = 0;
				
		UIButton button = findByID(101);
		if (button != null) {
			button.setVisible(false);
			button.setActive(false);
		}

		button = findByID(100);
		if (button != null) {
			button.setVisible(false);
			button.setActive(false);
		}

		setSoftButtonImage(ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a, null, null);
	}

	@Override
	protected void initializeTouchButtons() {
	}

	@Override
	public boolean leftSoftButton() {
		UIScreen.SetCurrentScreen(new SummarySeasonTableExSZ(false));
		return true;
	}

	@Override
	public boolean onLeftAction() {
		return true;
	}

	@Override
	public boolean onRightAction() {
		return true;
	}

	@Override
	public boolean rightSoftButton() {
		SelectTrack.selectedTrack = Career.raceID;
		Career.lapNo = 3;
		UIScreen.SetCurrentScreen(new LoadingLevelScreen());

		return true;
	}

}
