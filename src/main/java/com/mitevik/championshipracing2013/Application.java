package com.mitevik.championshipracing2013;

import calsalio.core.AppCanvas;
import calsalio.core.Log;

public class Application
{	
	public static Application instance = null;

	public static String App_Version = null;

	public static boolean isSensorSupported = true;
	private static Sensor sensor = null;	
	
	public static int gestureType = -1;
	
	public AppCanvas gameCanvas = null;

	
	/**
	 * Application class Constructor
	 */
	public Application() 
	{
		super();
		App_Version = new String("1.1");
		
		instance = this;
		gameCanvas = new AppCanvas();
	}
	
	//Retrieves a reference to the single instance of the Application manager
	public static Application getApplication() 
	{
		return instance;
	}
	
	
	/**
	 * Returns the value of an application property
	 * 
	 * @param key
	 * @return value
	 */
	private String getProperty(String key) 
	{
		return null;
	}

	public void startApp() 
	{		
	}
	
	public void destroyApp(boolean unconditional) 
	{
	}
	
	public void pauseApp() 
	{
	}	
	
	public void startGameTimer()
    {
    	
    }
	
	public static void vibrate(int duration)
	{
		Log.DEBUG_LOG(2,"Application.vibrate");
	}
	
	/**
	 * Returns the parsed Boolean value of an application property
	 * 
	 * @param key
	 * @param def
	 * @return
	 */
	public boolean checkBooleanProperty(String key, boolean def) 
	{
		String value = getProperty(key);
		if (value != null){
			if(value.compareTo("true") == 0)
				def = true;
			else
				def = false;
		}
		return def;
	}
	
	/**
	 * Returns the parsed integer value of an application property
	 * 
	 * @param key
	 * @param def
	 * @return
	 */
	public int checkIntegerProperty(String key, int def) 
	{
		String value = getProperty(key);
		if (value != null)
			def =  Integer.parseInt(value);
 
		return def;
	}
	
	/**
	 * Returns the parsed string value of an application property
	 * 
	 * @param key
	 * @param def
	 * @return
	 */
	public String checkStringProperty(String key, String def) 
	{
		String value = getProperty(key);
		if (value != null)
			def = value;
 
		return def;
	}
	
	public static boolean initializeSensor ()
	{
		Log.DEBUG_LOG(2,"Application.initializeSensor");
		if (sensor == null)
		{
			sensor = new Sensor();
			sensor.init();
		}
		else
			sensor.reInit();
	
		return true;
	}


    
	public static void pauseGatheringSensorData ()
	{
		if (sensor!=null)
			sensor.pause();
	}
	
	public static void resumeGatheringSensorData ()
	{
		if (sensor!=null)
			sensor.resume ();
	}

	/*
	 * Closes the sensor instance
	 *
	 */
	public static void closeSensor()
	{
		Log.DEBUG_LOG(2,"Application.closeSensor");
		if(sensor != null)
		{
			sensor.pause();
			sensor = null;
		}
	}
	
	
}
