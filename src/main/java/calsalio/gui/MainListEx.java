/*
 * A MainList built by capacity whose background pass simply delegates to MainList's.
 */
package calsalio.gui;

public class MainListEx extends MainList {

	public MainListEx(int capacity, boolean mode, int sbOKID) {
		super(capacity, mode, sbOKID);
	}

	@Override
	public void drawWindowBackground() {
		super.drawWindowBackground();
	}
	
}
