package calsalio.core_gui;

/**
 * One cell of a UIList column.
 */
public abstract class UIListItem
{
	protected boolean visible = true;

	public boolean isVisible()
	{
		return visible;
	}

	public abstract void draw(int x, int y, int width, int height, int alignment);
}
