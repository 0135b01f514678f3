/*
 * Shows two full-screen splash images in turn, each over a filled background. It moves to the next
 * image after three seconds, on a key release or on a touch press, and every advance resets the
 * timer. After the last image it marks itself ready to close, deletes both textures, clears the
 * current screen and calls ApplicationData.showLoadingSplash.
 */
package calsalio.gui;

import calsalio.core.ApplicationData;
import calsalio.core.KeyCommand;
import calsalio.core.TouchCommand;
import calsalio.core_gui.UIScreen;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.Graphic2D;
import calsalio.graphic2d.TextureManager;

public class SplashScreens extends UIScreen {
	  private static final float SPLASH_TIME_INTERVAL=3f;
	  private CGAndroidTexture[] images = new CGAndroidTexture[2];
	  /**
	   * Holds one fill colour per entry in images, indexed by currentSplash like the image.
	   */
	  private int [] backgroundColors = new int[] 
	  		{
			  	0xffffffff,
			  	0xffffffff,
	  		};
     float time = 0.0f;
	  
	 private int currentSplash;

	 public SplashScreens() {
			// images[0], loaded from splash_2.png, is shown first.
			images[0]=TextureManager.CreateAndroidTextureAA("/splash_2.png");
			images[1]=TextureManager.CreateAndroidTextureAA("/splash_1.png");
		time =0;
		currentSplash=0;
	}
	 


	@Override
	public void draw() {
		
		Graphic2D.SetColor(backgroundColors[currentSplash]);
		Graphic2D.FillRect(0,0, ApplicationData.screenWidth, ApplicationData.screenHeight);
		if(images[currentSplash]!=null)  {
			Graphic2D.DrawImage(images[currentSplash], ApplicationData.screenWidth/2, ApplicationData.screenHeight/2, 3);
		}	
				
	}

	@Override
	public void drawWindowBackground() {
	}

	@Override
	public void drawWindowForeground() {
	}

	@Override
	public boolean keyEvent(KeyCommand event) {
		// Only the release advances, so a press followed by a release counts once; the event is
		// reported as handled either way.
		if (event.pressed==false) {
		   time=0;
		   currentSplash++;
		   if(currentSplash>=images.length) {
			   readyForClose=true;
			   if(images[0]!=null) {
				   TextureManager.DeleteAndroidTexture(images[0]);
			   }
			   if(images[1]!=null) {
				   TextureManager.DeleteAndroidTexture(images[1]);
			   }
			   UIScreen.SetCurrentScreen(null);
			   ApplicationData.showLoadingSplash();
		   }
		}
		return true;
	}

	@Override
	public boolean keyTouchEvent(TouchCommand event) {
		boolean handled = true;
		// Only a press advances; other touch events return false, so they are not consumed here.
		if(event.onPressed) {
		   time=0;
		   currentSplash++;
		   if(currentSplash>=images.length) {
			   readyForClose=true;
			   if(images[0]!=null) {
				   TextureManager.DeleteAndroidTexture(images[0]);
			   }
			   if(images[1]!=null) {
				   TextureManager.DeleteAndroidTexture(images[1]);
			   }
			   UIScreen.SetCurrentScreen(null);
			   ApplicationData.showLoadingSplash();
		   }
		} else {
			handled = false;
		}
		return handled;
	}

	@Override
	public void onUpdate(float deltaTime) {
		// time accumulates deltaTime until it exceeds SPLASH_TIME_INTERVAL; with steps of 0.5 it
		// passes 3 on the seventh update, at 3.5.
		time+=deltaTime;
		if(time>SPLASH_TIME_INTERVAL) {
		   time=0;
		   currentSplash++;
		   if(currentSplash>=images.length) {
			   readyForClose=true;
			   if(images[0]!=null) {
				   TextureManager.DeleteAndroidTexture(images[0]);
			   }
			   if(images[1]!=null) {
				   TextureManager.DeleteAndroidTexture(images[1]);
			   }
			   UIScreen.SetCurrentScreen(null);
			   ApplicationData.showLoadingSplash();
		   }
		}
	}

}
