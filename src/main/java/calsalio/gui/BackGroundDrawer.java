/*
 * Holds one shared menu background state: the current and next level, plus an offset that
 * calculate eases toward the next level's position. draw stretches the cached menu background over
 * the whole screen.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.graphic2d.Graphic2D;

import com.mitevik.championshipracing2013.ObjectsCache;

public class BackGroundDrawer {

	private static BackGroundDrawer instance=null;
	public static int NEXT=0;
	public static int PREVIOUS=1;
	private int direction;
	
	int offset=-1;
	
	public int level=0;
	public int nextLevel=0;
	int maxSupportedLevels=5;
	
	/**
	 * Pixels per level: the background's extra width split into five, so a 1280-wide background on
	 * an 800-wide screen gives 96. menuBackground must be loaded before the first getInstance,
	 * because this initializer calls GetWidth on it.
	 */
	protected int valueOfOffset = (ObjectsCache.menuBackground.GetWidth() - ApplicationData.screenWidth) / maxSupportedLevels;
	
	float step=0.35f;
	
	private BackGroundDrawer(){
		super();
	}
	
	private final void calculate(){
		int deltaTime=20;
		if(offset<0)
			offset=level*valueOfOffset;
		
		int dir = (level<nextLevel ? 1 : -1);
		
		deltaTime = (ApplicationData.stepDeltaTime<=20? ApplicationData.stepDeltaTime : 20);
		
		if(offset < (nextLevel*valueOfOffset)-3 || offset > (nextLevel*valueOfOffset)+3){
			step-=0.01f;
			if(step<0.01f)
				step=0.01f;
			// step drops by 0.01 per call and never goes below 0.01, so moves shrink: at step 0.34
			// and deltaTime 20 the offset moves floor(20·sin 0.34) = 6 pixels.
			offset+=dir*Math.floor((float)deltaTime*Math.sin(step));
		} 
	}
		
	
	public static BackGroundDrawer getInstance() {
		if (instance==null)
			instance=new BackGroundDrawer();
		return instance;
	}

	public void draw(){
		if(ObjectsCache.menuBackground != null){
			Graphic2D.DrawImage(ObjectsCache.menuBackground, 0, 0,ApplicationData.screenWidth, ApplicationData.screenHeight);
		}
	}
	
	public void setNextLevel(int nextLevel){
		step=0.35f;
		// A negative offset makes calculate restart from the previous level's position before
		// easing toward the new one.
		offset=-100;
		level = this.nextLevel;
		this.nextLevel=nextLevel;
	}	
	
	
}
