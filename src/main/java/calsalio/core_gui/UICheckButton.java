/*
 * A button variant whose drawing follows the checked flag rather than the selected flag. Slot 0 is
 * drawn when unchecked, slot 1 when checked and slot 2 when inactive. Positioning, the foreground
 * texture and the blinking caption work as in the parent, and every constructor forwards to it
 * unchanged.
 */
package calsalio.core_gui;

import calsalio.core.ApplicationData;
import calsalio.core.Utils;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.Graphic2D;

public class UICheckButton extends UIButton
{
	
	
	public UICheckButton()
	{
	
		super();
	
	}

	public UICheckButton(int left, int top, CGAndroidTexture first, CGAndroidTexture sec, CGAndroidTexture third, int id)
	{
	
		super(left,top,first,sec,third,id);
	
	}

	public UICheckButton(int left, int top, String firstName, String secName, String thirdName, int id)
	{
		super(left,top,firstName,secName,thirdName,id);
	}

	public UICheckButton(int left, int top, int right, int bottom, int id)
	{
		super(left,top,right,bottom,id);
	}

	/**
	 * Unlike the parent, the checked flag decides between slots 0 and 1 here. This version reads
	 * textures without checking it for null first, so it needs a constructor or setTextures that
	 * filled the array.
	 */
	public void draw()
	{
		
		 int centerX;
		
		if (isVisible) 
		{
			if (isActive == false) 
			{
				
				if (textures[2] != null)
					Graphic2D.DrawImage(textures[2], left, top, 20);
			}
			else
			{
				if (isChecked == false && textures[0] != null)
				{
					Graphic2D.DrawImage(textures[0], left, top, 20);
				}
				else if (isChecked == true && textures[1] != null)
				{
					Graphic2D.DrawImage(textures[1], left, top, 20);
				}
			}
			if (firstPlaneTexture != null)
			{
				Graphic2D.DrawImage(firstPlaneTexture, left, top, 20);
			}
		
			centerX = (left + right) / 2;
			if (caption != null && caption.length() > 0 )
			{
				if (blinkMode)
				{
					// The same 700-unit blink cycle as the parent: the caption shows while the
					// remainder is below 350.
					if (ApplicationData.getAppTime() % 700 < 350)
					{
						Utils.drawString(caption, (left + right) / 2, (top + bottom) / 2, 3, fontID);
					}
				}
				else
					Utils.drawString(caption, (left + right) / 2, (top + bottom) / 2, 3, fontID);
			}
		}
	
	}

	public boolean getCheck()
	{
		return isChecked;
		
	}

	public boolean getSelect()
	{
		return isSelected;
		
	}

	public void setCheck( boolean check)
	{
		
		isChecked = check;
		
	}

	public void setSelect( boolean select)
	{
		
		isSelected = false;
		
	}
}
