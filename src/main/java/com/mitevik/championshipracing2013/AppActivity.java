package com.mitevik.championshipracing2013;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import calsalio.core.ApplicationData;
import calsalio.core_gui.UIScreen;
import calsalio.engine.AndroidAccelerometer;
import calsalio.gui.Career;

import java.util.ArrayList;
import java.util.List;

public class AppActivity extends Activity 
{
	
	OpenGLRenderer renderer;
	private GestureFilter detector;
	public static Context context = null;
	public static AppActivity instance = null;

	@Override
	public String[] fileList() {
		String[] all = super.fileList();
		List<String> filtered = new ArrayList<String>(all.length);
		for (String fileName : all) {
			if (alignerEntry(fileName)) {
				continue;
			}
			filtered.add(fileName);
		}
		return filtered.toArray(new String[filtered.size()]);
	}
	
	private boolean alignerEntry(String fileName) {
		return "alw.bin".equals(fileName)
	           || "alw.res".equals(fileName)
			   || "alw.ogp".equals(fileName)
	           || "memory".equals(fileName);
	}
	  
	// Back button
	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() 
	{
		if (UIScreen.GetCurrentScreen() != null)
		{
			// Call the getCurrentScreen function (sends an event to it).
			UIScreen.GetCurrentScreen().leftSoftButton();
		}	
		else
		{
			if (ApplicationData.getGame () == null)
				return;
			
			if (ApplicationData.getGame().generalGameMode == 4)
			{
				ApplicationData.getGame().askAbortToMainMenu();
			}
		}	
		
	}		

	// Swipes become Application.gestureType before the renderer sees the touch.
	@Override
	public boolean dispatchTouchEvent(MotionEvent event)
	{
		detector.onTouchEvent(event);
		return super.dispatchTouchEvent(event);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		setRequestedOrientation(0);
	}	

	@Override
 	public void onCreate(Bundle savedInstanceState) 
	{
		if (!FlexionActivity.showSplash(this))
		{
			super.onCreate(savedInstanceState);
			FlexionActivity.finishActivity(this);
			return;
		}
		
		context = this;
		instance = this;

		super.onCreate(savedInstanceState);
	    setRequestedOrientation(0);
	    
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);		
		
		// load saved preferences of user
		Options.readDefaults();
		Options.readConfigurationFromStore();
		
		// create OpenGL renderer
		renderer = new OpenGLRenderer(this);
		
		{
			ApplicationData.isMultiTouch = getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
		}
		
		setContentView(renderer);	
		detector = new GestureFilter(this);
	
		AndroidAccelerometer.getInstance().init(getApplicationContext());
	}
	
	protected void onDestroy()
	{
		if (!FlexionActivity.showOffers(this))
		{
			super.onDestroy();
			FlexionActivity.finishActivity(this);
			return;
		}
		
		super.onDestroy();  
		
		Log.i("", "Calsalio Games onDestroy" );
		
		CSSoundEngine.getInstance().quit();
		Options.writeConfigurationToStore();
		
		/* Save Career Stats */
        Career.writeToStore();
        
        if (ApplicationData.m_bDestroyApp)
            System.exit(0);
	}
	
	@Override
	protected void onPause ()
	{
		super.onPause();
		
		/* Pause the game */
		ApplicationData.getGame ().pauseGame ();
		CSSoundEngine.getInstance().quit();		
		AndroidAccelerometer.getInstance().onPause();

		renderer.onPause();

		/* Save options */
		Options.writeConfigurationToStore();
		
		{		
			ApplicationData.pauseApp();
		}
		
		Log.i("", "Calsalio Games onPause" );
	}
	
	
	@Override
	protected void onResume()
	{
		if (!FlexionActivity.showInterstitial(this))
		{
			super.onResume();
			FlexionActivity.finishActivity(this);
			return;
		}
		
		super.onResume();
        
        Log.i("", "Calsalio Games onResume" );
        
        AndroidAccelerometer.getInstance().onResume();
        
        renderer.onResume();
        
        /* Resume the game */

        ApplicationData.resumeApp (hasWindowFocus());
       
        {
        	{   	
				if (UIScreen.GetCurrentScreen() != null)
					UIScreen.GetCurrentScreen().restore();   
			}
		}
	}		

	@Override
	public void onWindowFocusChanged (boolean hasFocus)
	{
	    super.onWindowFocusChanged(hasFocus);	    
	    
	    if (hasFocus)
	    {	  	
		    renderer.onResume();
	        ApplicationData.resumeApp (true);
	          
	        // reload options and restore the screen
	        Log.i("", "INPUT DEV = "+Options.inputDevice);
	        Options.readConfigurationFromStore ();
	        
	        {	
	        	{	        		        			        		        	
					if (UIScreen.GetCurrentScreen() != null)
	        			UIScreen.GetCurrentScreen().restore();	      			        	        	
				}		   	        	
			}	        
	    }
	}
}
