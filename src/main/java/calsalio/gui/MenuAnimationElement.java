/*
 * A looping frame animation for menus. init loads numbered frames until one is missing.
 * getUpragdedTexture adds frame time and wraps to 0 once past MAX. getCurrentTexture turns a time
 * in 0..MAX into a frame index in proportion.
 */
package calsalio.gui;

import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.TextureManager;

import java.util.Vector;

public class MenuAnimationElement
{
	/**
	 * Holds the index chosen by the latest getCurrentTexture call.
	 */
	protected int frameID;
	
	public int getCurrentFrameID()
	{
		return frameID;
	}
	
	protected float accumTime = 0;
	protected Vector<CGAndroidTexture> frames = new Vector<CGAndroidTexture>();
	
	protected float MAX = 1.666f;
	
	public CGAndroidTexture getCurrentTexture(float inTime)
	{
		if (inTime > MAX) inTime = MAX;
				
		float delta = inTime / MAX;
		
		// The index truncates, so the last frame shows only at exactly MAX. With 5 frames and
		// 0.833 seconds: delta is 0.5 and (5 − 1) × 0.5 gives frame 2. With no frames,
		// elementAt(0) throws.
		frameID = (int) ((frames.size()-1) *delta);
		
		return frames.elementAt(frameID);
	}
	
	public float getMaxTime()
	{
		return MAX;
	}
	
	public CGAndroidTexture getUpragdedTexture(float timeDelta)
	{
		accumTime += timeDelta;
		
		// Wraps to 0 rather than carrying the overflow, so a large timeDelta restarts the cycle.
		if (accumTime > MAX) accumTime = 0;
		
		return getCurrentTexture(accumTime);
	}
	
	// loads frames <prefix>1.png, <prefix>3.png, ... until one is missing
	public void init(String filePrefix)
	{
		int index = 1;
		
		String fileName = filePrefix + Integer.toString(index) + ".png";
		
		while(true)
		{
			CGAndroidTexture texture = null;
		
			try
			{
				texture = TextureManager.CreateAndroidTexture(fileName,false);
								
				// A null texture is the only thing that ends the loop.
				if (texture == null) break;
								
				frames.add(texture);			
			}
			catch(Exception e)
			{
				// After an exception the loop keeps going with the next odd index.
				e.printStackTrace();
			}
			
			index += 2;
			
			fileName = filePrefix + Integer.toString(index) + ".png";
		}
	}
}
