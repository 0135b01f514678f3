package calsalio.core_gui;

/**
 * Touch area without textures: only reacts to touches inside its rectangle.
 */
public class UIButtonTouch extends UIButton
{
	public UIButtonTouch(int left, int top, int right, int bottom, int id)
	{
		super(left, top, right, bottom, id);
	}

	public void draw()
	{
	}
}
