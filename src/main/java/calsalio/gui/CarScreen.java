/*
 * Career variant of the car selection screen. It hides buttons 100 and 101 and swallows left and
 * right actions. The left soft button goes back to game mode selection, and the right one moves
 * the background to level 5 and opens the season summary.
 */
package calsalio.gui;

import calsalio.core_gui.UIButton;
import calsalio.core_gui.UIScreen;

public class CarScreen extends CarSelectionScreen {

	/** references to the items in the menu
	 */	
	private int currentMenuElement=0;

	protected UIScreen ref;
	
	
	public CarScreen(UIScreen parentScreen){
		super(parentScreen);
		UIButton btn = this.findByID(101);
        if (btn!=null) {
            btn.setVisible(false);
            btn.setActive(false);
        }
        btn = this.findByID(100);
        if (btn!=null) {
            btn.setVisible(false);
            btn.setActive(false);
        }
		currentMenuElement=Career.currentKart;
		ref = parentScreen;
	}
		

	public boolean onLeftAction() {
		return true;
	}

	public boolean onRightAction() {
		return true;
	}
	
	public boolean leftSoftButton() {
		
		UIScreen.SetCurrentScreen(new SelectGameMode());
		return true;
	}
	
	public boolean rightSoftButton() {

		BackGroundDrawer.getInstance().setNextLevel(5);
		UIScreen.SetCurrentScreen(new SummarySeasonTableExSZ(true));
		return true;
	}
}
