/*
 * Value object holding one touch event: its x and y and whether it was a press.
 */
package calsalio.core;

public class TouchCommand {
	public TouchCommand(int areaX, int areaY, boolean onPressed) {
		this.areaX = areaX;
		this.areaY = areaY;
		this.onPressed = onPressed;
	}
	
	public int areaX;
	public int areaY;
	public boolean onPressed;
}
