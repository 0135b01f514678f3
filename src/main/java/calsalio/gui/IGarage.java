/*
 * Declares the single buyOutSide callback that a garage screen implements.
 */
package calsalio.gui;

public interface IGarage {

	public void buyOutSide();
}
