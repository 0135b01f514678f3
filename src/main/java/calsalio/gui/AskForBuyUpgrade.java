/*
 * Upgrade prompt over a garage screen. Below 250 career points it shows a not-enough-money text
 * with only a back button. At 250 or more it asks for confirmation, and OK calls buyOutSide on the
 * garage before returning to it.
 */
package calsalio.gui;

import calsalio.core_gui.UIScreen;

import com.mitevik.championshipracing2013.ObjectsCache;

public class AskForBuyUpgrade extends NoEnoughMoneyTB{
	
	

	UIScreen ref;
	
	public AskForBuyUpgrade(UIScreen ref){
		super("ID_UPGRADE_INFO", Career.points < 250 ? "ID_UPGRADE_NO_ENOUGH_MONEY" : "ID_WANT_UP", ref);
		this.ref = ref;
		setSoftButtonImage(ObjectsCache.menuSbBACK, ObjectsCache.menuSbBACK_a, Career.points < 250 ? null : ObjectsCache.menuSbOK, Career.points < 250 ? null : ObjectsCache.menuSbOK_a);
	}
	
	public boolean leftSoftButton() {
		UIScreen.SetCurrentScreen(ref);
		return true;
	}

	/**
	 * At 250 points or more, ref must be an IGarage or the cast fails.
	 */
	public boolean rightSoftButton() {
		if (Career.points >= 250){
			((IGarage)ref).buyOutSide();
		}
		UIScreen.SetCurrentScreen(ref);
		return true;
	}
	
}
