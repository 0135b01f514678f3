/*
 * Touch button that also draws a lock or unlock icon at a lower corner, chosen by isLocked, plus
 * optional caption and price text. It is built either from a bounding rectangle or from a centre
 * point and a background texture that sets the bounds; posX and posY hold the centre in both
 * cases.
 */
package calsalio.core_gui;

import android.util.Log;

import calsalio.core.ApplicationData;
import calsalio.core.Utils;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.Graphic2D;

public class UILockedTouchButton extends UIButtonTouch
{
	protected CGAndroidTexture locked = null;
	protected CGAndroidTexture unlocked = null;
	protected CGAndroidTexture buttonTexture = null;
	protected int posX;
	protected int posY;
	protected boolean isLocked = true;
	/**
	 * Any value below 0 means no price is drawn.
	 */
	protected int price = -1;
	
	public void setPrice(int price) {
		this.price = price;
	}
	
	public UILockedTouchButton(int left,int top,int right,int bottom, CGAndroidTexture unlockedTexture,CGAndroidTexture lockedTexture,int id) {
		super(left,top,right,bottom,id);
        this.locked = lockedTexture;
        this.unlocked = unlockedTexture;
        // Centre of the given rectangle; draw rebuilds the width and height from it when there is
        // no background texture.
        this.posX = (left + right) / 2;
        this.posY = (top + bottom) / 2;
	}
	
	public UILockedTouchButton(int posX,int posY, CGAndroidTexture unlockedTexture,CGAndroidTexture lockedTexture,CGAndroidTexture buttonsTexture, int id) {
        // Bounds are the texture centred on the point: a 200 by 60 texture at 400, 300 gives 300,
        // 270 to 500, 330.
        super(	posX - buttonsTexture.GetWidth()/2,
    			posY - buttonsTexture.GetHeight()/2,
    			posX + buttonsTexture.GetWidth()/2,
    			posY + buttonsTexture.GetHeight()/2,id);
        this.buttonTexture = buttonsTexture;
        this.locked = lockedTexture;
        this.unlocked = unlockedTexture;
        this.posX = posX;
        this.posY = posY;
	}
	
	public void changeLocked(){
		isLocked = !isLocked;
	}
	
	public boolean ckeckTouch(int x, int y)
	{
		Log.v("", "Touch x = " + x + " y = " + y);
		return super.ckeckTouch(x, y);
	}
	
	public void draw(){
		super.draw();
		// Without a texture the size comes from the centre: twice the distance from left to posX.
		int buttonWidth = buttonTexture != null ? buttonTexture.GetWidth() : 2 * (posX - left);
		int buttonHeight = buttonTexture != null ? buttonTexture.GetHeight() : 2 * (posY - top);
		if (buttonTexture != null)
			Graphic2D.DrawImage(buttonTexture, left, top, 20);
		CGAndroidTexture lockOrUnlockTexture = isLocked ? locked : unlocked;
		// Buttons starting on the left half put the icon at their bottom-left corner, the rest at
		// their bottom-right corner.
		if (left < ApplicationData.screenWidth/2)
			Graphic2D.DrawImage(lockOrUnlockTexture, left, top + buttonHeight, 40);
		else
			Graphic2D.DrawImage(lockOrUnlockTexture, left + buttonWidth, top + buttonHeight, 36);
		// Caption and price are inset by a quarter of the locked texture's width and drawn at the
		// vertical centre, so the locked texture is needed even while the button shows unlocked.
		if (caption != null)
			Utils.drawString(caption, left + locked.GetWidth()/4, posY, 6, 1);
		if (price > -1)
			Utils.drawString(ApplicationData.defaultFont.encodeDynamicString(Integer.toString(price)), left + buttonWidth - locked.GetWidth()/4, posY, 10, 1);
	}
	
	public void setLock(boolean isLock){
		this.isLocked = isLock;
	}
}
