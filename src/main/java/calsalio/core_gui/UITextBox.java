package calsalio.core_gui;

import calsalio.core.ApplicationData;
import calsalio.graphic2d.Graphic2D;

/**
 * Pop-up text box screen: the text is laid out by a UIFloatingTextBox
 * over the given area; the left soft button returns to the parent screen.
 */
public abstract class UITextBox extends UIScreen
{
	protected UIFloatingTextBox textBox;

	public UITextBox(int x, int y, int width, int height, boolean isCancelable)
	{
		textBox = new UIFloatingTextBox(false, x, y, width, height);
	}

	public UITextBox(int x, int y, int width, int height, boolean isCancelable, UIScreen parent)
	{
		this(x, y, width, height, isCancelable);
		parentScreen = parent;
	}

	public UITextBox(int x, int y, int width, int height, boolean isCancelable, int hintIndex, boolean returnBack, UIScreen parent)
	{
		this(x, y, width, height, isCancelable, parent);
	}

	public void setText(String text)
	{
		textBox.setText(text);
	}

	public void setText(String text, String separator)
	{
		textBox.setText(text, separator);
	}

	public void draw()
	{
		textBox.draw();
	}

	public void drawWindowBackground()
	{
		Graphic2D.SetColor(0xFF1B191B);
		Graphic2D.FillRect(0, 0, ApplicationData.screenWidth, ApplicationData.screenHeight);
	}

	public void drawWindowForeground()
	{
	}

	public void onUpdate(float time)
	{
		super.onUpdate(time);
		textBox.onUpdate(time);
	}

	public boolean leftSoftButton()
	{
		if (parentScreen == null)
			return false;
		readyForClose = true;
		return true;
	}
}
