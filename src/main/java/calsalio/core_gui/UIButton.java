/*
 * A rectangular touch button whose bounds come either from its first present texture or from
 * explicit edges. The owning screen changes its state through the setters and asks ckeckTouch
 * whether a point falls inside. draw chooses one of up to three textures from the active and
 * selected flags, draws an optional foreground texture over it, and centres a caption that can
 * blink. The position setters move right and bottom along with left and top so the size is kept,
 * and some of them also refresh currentleft and currenttop.
 */
package calsalio.core_gui;

import calsalio.core.ApplicationData;
import calsalio.core.Utils;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.Graphic2D;
import calsalio.graphic2d.TextureManager;

public class UIButton
{
	
	protected  int buttonID;
	/**
	 * The four edges are absolute screen coordinates and ckeckTouch treats them as inclusive;
	 * right and bottom are usually derived from a texture's size.
	 */
	protected  int bottom;
	protected  int right;
	protected  int top;                                  //Top position
	protected  int left;
	/**
	 * Start position recorded by setInitLeft and setInitTop, which also copy it into currentleft
	 * and currenttop.
	 */
	public  int leftstart;
	public  int topstart;
	/**
	 * Kept in step by the constructors, setPosition and setInit*, but setLeft and setTop leave
	 * these unchanged.
	 */
	public  int currentleft;
	public  int currenttop;
	protected  boolean isActive;
	protected  boolean isVisible;
	protected  boolean isSelected;
	protected  boolean isChecked;
	protected  boolean isReadyForSelect;
	protected  boolean blinkMode = false;


	protected  String caption = null;
	protected  int fontID = 0;

	protected  UIScreen ownScreen = null;
	/**
	 * Slot 0 is drawn normally, slot 1 when selected and slot 2 when inactive; draw skips any null
	 * slot.
	 */
	protected  CGAndroidTexture[] textures = null;
	/**
	 * Drawn after the state texture in every visible state, so it always sits on top.
	 */
	protected  CGAndroidTexture firstPlaneTexture = null;
	
	
	/**
	 * Leaves all edges at zero and textures null, so only the caption and foreground texture can
	 * be drawn, and ckeckTouch hits only at the point (0,0).
	 */
	public UIButton()
	{
		
		isReadyForSelect = false;
		isSelected = false;
		isChecked = false;
		isVisible = true;
		isActive = true;
		
	}
	
	public  UIButton( int left, int top, CGAndroidTexture first,  CGAndroidTexture sec,CGAndroidTexture third, int id)
	{
		
		buttonID = id;
		this.top = top;
		this.left = left;
		textures = new  CGAndroidTexture[3];
		if (first != null)
			textures[0] = first;
		if (sec != null)
			textures[1] = sec;
		if (third != null)
			textures[2] = third;
		// size the button after the first texture that is present
		if (first != null)
		{
			bottom  =  (this.top + textures[0].GetHeight());
			right  =  (this.left + textures[0].GetWidth());
		}
		else if (sec != null)
		{
			bottom =  (this.top + textures[1].GetHeight());
			right =  (this.left + textures[1].GetWidth());
		}
		else if (third != null)
		{
			bottom =  (this.top + textures[2].GetHeight());
			right =  (this.left + textures[2].GetWidth());
		}
		else
		{
			// With no texture the button gets a fixed 10 by 10 box; for example, left 5 and top 7
			// give right 15 and bottom 17.
			textures = null;
			bottom =  (this.top + 10);
			right =  (this.left + 10);
		 }
		buttonID = id;
		isReadyForSelect = false;
		isSelected = false;
		isVisible = true;
		isActive = true;
		currentleft = left;
		currenttop = top;
		
	}
	
	/**
	 * Takes explicit edges and no textures, so draw shows only the caption and any foreground
	 * texture.
	 */
	public  UIButton( int left, int top, int right, int bottom, int id) 
	{
		
		this.top = top;
		this.left = left;
		this.bottom = bottom;
		this.right = right;
		buttonID = id;
		isReadyForSelect = false;
		isSelected = false;
		isChecked = false;
		isVisible = true;
		isActive = true;
		currentleft = left;
		currenttop = top;
		
	}
	
	/**
	 * Loads all three textures by name through TextureManager and sizes the button from the first
	 * one.
	 */
	public  UIButton( int first, int sec,  String firstName,  String secName,  String thirdName, int id)
	{
		
		buttonID = id;
		
		textures = new  CGAndroidTexture[3];
		
		textures[0] = TextureManager.CreateAndroidTexture(firstName);
		textures[1] = TextureManager.CreateAndroidTexture(secName);
		textures[2] = TextureManager.CreateAndroidTexture(thirdName);

		
		top = sec;
		left = first;

		bottom =  (top + textures[0].GetHeight());
		right =  (left + textures[0].GetWidth());
	
		buttonID = id;
		isReadyForSelect = false;
		isSelected = false;
		isChecked = false;
		isVisible = true;
		isActive = true;
		currentleft = left;
		currenttop = top;
		
	}
	
	public void SetFirstPlaneTexture( CGAndroidTexture firstTex)
	{
		firstPlaneTexture = firstTex;
	}
	public void SetFirstPlaneTexture(  String name)
	{
		firstPlaneTexture = TextureManager.CreateAndroidTexture(name);
	}
	
	/**
	 * Replaces only the normal texture and resizes the button to it, so textures must already
	 * exist.
	 */
	public void changeNormalTextures( CGAndroidTexture t)
	{
		textures[0] = t;
		bottom =  (top + textures[0].GetHeight());
		right =  (left + textures[0].GetWidth());
	}
	
	public  boolean ckeckTouch(int x, int y)
	{
		
		boolean selected = false;
		if (isVisible && isActive)
		{
			// A button spanning left 10 to right 60 accepts both x = 10 and x = 60.
			if (x >= left && x <= right && y >= top && y <= bottom)
			{
				selected = true;
			}
		}
		return selected;
		
	}
	
	public  void draw()
	{
		
		 int centerX;
		
		if (isVisible) 
		{
			// An inactive button draws slot 2 whatever its selected state is.
			if (textures != null && isActive == false) 
			{
				
				if (textures[2] != null)
					Graphic2D.DrawImage(textures[2], left, top, 20);
			}
			else if (textures != null)
			{
				if (isSelected == false && textures[0] != null)
				{
					Graphic2D.DrawImage(textures[0], left, top, 20);
				}
				else if (isSelected == true && textures[1] != null)
				{
					Graphic2D.DrawImage(textures[1], left, top, 20);
				}
			}
			if (firstPlaneTexture != null)
				Graphic2D.DrawImage(firstPlaneTexture, left, top, 20);
			centerX = (left + right) / 2;
			if (caption != null && caption.length() > 0)
			{
				if (blinkMode)
				{
					// The caption shows during the first half of each 700-unit cycle of
					// getAppTime: a time of 1000 gives 300 and draws it, while 1050 gives 350 and
					// skips it.
					if (ApplicationData.getAppTime() % 700 < 350)
					{
						// The caption is drawn at the midpoint of the bounds.
						Utils.drawString(caption, (left + right) / 2, (top + bottom) / 2 , 3, fontID);
					}
				}
				else
					Utils.drawString(caption, (left + right) / 2, (top + bottom) / 2 , 3, fontID);
			}
		}
	
	}

	
	public void drawRemoveButton()
	{
	}
	
	public  boolean getActive()
	{
		return isActive;
		
	}
	
	public  boolean getCheck()
	{
		return isChecked;
		
	}
	
	public  int getID()
	{
		return buttonID;
		
	}
	
	public  boolean getReadyForSelect()
	{
		return isReadyForSelect;
		
	}
	
	public  boolean getSelect()
	{
		return isSelected;
		
	}
	
	public  boolean getVisible()
	{
		return isVisible;
		
	}
	public void setActive( boolean active)
	{
		isActive = active;
		
	}
	
	public void setBlink( boolean blink)
	{
		blinkMode = blink;
		
	}
	
	public void setCaption(String str)
	{
		caption = str;
		
	}
	
	public void setCheck( boolean check)
	{
		isChecked = check;
		
	}
	
	public void setFontID( int id)
	{
		fontID = id;
		
	}
	
	public void setID( int id)
	{
		buttonID = id;
		
	}
	
	public void setInitLeft(int left)
	{
		this.leftstart = left;
		currentleft = leftstart;
	}
	public void setInitTop(int top)
	{
		this.topstart = top;
		currenttop = topstart;
	}

	/**
	 * Keeps the width: with left 10 and right 60, setLeft(100) gives right 150.
	 */
	public void setLeft( int position)
	{
		
		 int difference = right - left;
		left = position;
		right = left + difference;
		
	}

	/**
	 * Keeps both width and height, and unlike setLeft it also updates currentleft and currenttop.
	 */
	public void setPosition( int leftPosition,  int topPosition)
	{
		
	 int difference = right - left;
	 int height = bottom - top;
		top = topPosition;
		left = leftPosition;
		bottom = top + height;
		right = left + difference;
		currentleft = left;
		currenttop = top;
	}

	/**
	 * Sets every edge directly, but only currentleft is refreshed.
	 */
	public void setPosition( int leftPosition,  int topPosition,  int rightPosition,  int bottomPosition)
	{
		
		top = topPosition;
		left = leftPosition;
		bottom = bottomPosition;
		right = rightPosition;
		currentleft = left;
		
	}

	public void setReadyForSelect( boolean ready)
	{
		isReadyForSelect = ready;
		
	}
	
	public void setScreen(UIScreen screen)
	{
		
		ownScreen = screen;
		
	}
	
	public void setSelect( boolean select)
	{
		isSelected = select;
		
	}


	/**
	 * Resizes the button to the normal texture, so that argument must not be null.
	 */
	public void setTextures( CGAndroidTexture normal,  CGAndroidTexture first,  CGAndroidTexture second)
	{
		
		textures = new  CGAndroidTexture[3];
		textures[0] = normal;
		textures[1] = first;
		textures[2] = second;
	
		bottom =  (top + textures[0].GetHeight());
		right =  (left + textures[0].GetWidth());
	
	}

	public void setTextures( String firstName,  String secName,  String thirdName)
	{
	
		textures = new  CGAndroidTexture[3];
		textures[0] = TextureManager.CreateAndroidTexture(firstName);
		textures[1] = TextureManager.CreateAndroidTexture(secName);
		textures[2] = TextureManager.CreateAndroidTexture(thirdName);
		bottom =  (top + textures[0].GetHeight());
		right =  (left + textures[0].GetWidth());
	}

	/**
	 * Keeps the height by moving bottom by the same amount as top.
	 */
	public void setTop( int position)
	{
	
		 int height = bottom - top;
		top = position;
		bottom = top + height;
		
	}

	public void setVisible( boolean visible)
	{
	
		isVisible = visible;
	
	}
}
