/*
 * Reads the device accelerometer through Android's SensorManager and publishes tilt readings in
 * the static XAcc and YAcc fields for other code to poll. init must run first. It picks the first
 * accelerometer, logs its properties and registers this object for updates at game rate. It
 * returns false when there is no sensor manager or no accelerometer.
 */
package com.mitevik.championshipracing2013;

import android.content.Context;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import calsalio.core.Log;

import java.util.List;

public class Sensor implements SensorEventListener
{
	
	public static boolean enable = false;
	
	public static float XAcc = 0.0f;
	public static float YAcc = 0.0f;
	
	public static double XMin = 0.0;
	public static double YMin = 0.0;
	
	public static double XMax = 0.0;
	public static double YMax = 0.0;
	
	public static float XYScale = 0.0f;
	
	
	private SensorManager manager;
	private android.hardware.Sensor orientationSensor;
	
	
	public boolean init()
	{
		manager = ( SensorManager ) AppActivity.context.getSystemService( Context.SENSOR_SERVICE );
		
		if ( manager != null )
		{
			List< android.hardware.Sensor > list = manager.getSensorList( android.hardware.Sensor.TYPE_ACCELEROMETER );
			
			// An empty list leaves orientationSensor null and the listener unregistered.
			if ( list.size() > 0 )
			{
				orientationSensor = list.get( 0 );
			
				Log.DEBUG_LOG( 16, "MaximumRange:"+orientationSensor.getMaximumRange() );
				Log.DEBUG_LOG( 16, "Name:"+orientationSensor.getName() );
				Log.DEBUG_LOG( 16, "Power:"+orientationSensor.getPower() );
				Log.DEBUG_LOG( 16, "Resolution:"+orientationSensor.getResolution() );
				Log.DEBUG_LOG( 16, "Type:"+orientationSensor.getType() );
				Log.DEBUG_LOG( 16, "Vendor:"+orientationSensor.getVendor() );
				Log.DEBUG_LOG( 16, "Version:"+orientationSensor.getVersion() );
						
				manager.registerListener( this, orientationSensor, SensorManager.SENSOR_DELAY_GAME );
				
				return true;
			}
		}
		
		return false;
	}

	
	public void pause() 
	{
			
	}
	

	public void resume() 
	{	
		
	}
	

	public void reInit() 
	{	
		
	}
	
	public void run() 
	{
		
	}

	
	@Override 
	public void onAccuracyChanged( android.hardware.Sensor sensor, int accuracy ) 
	{
		
	}
	
	@Override 
	public void onSensorChanged( SensorEvent event ) 
	{	
		
		if( event.sensor.getType() == android.hardware.Sensor.TYPE_ORIENTATION )
		{
			// Scales orientation values by the stored sensor's maximum range, which needs init to
			// have set orientationSensor.
			float valuesX = event.values[ 0 ] / orientationSensor.getMaximumRange(); 
			float valuesY = event.values[ 1 ] / orientationSensor.getMaximumRange();
			
			XAcc = valuesX;
			YAcc = valuesY;					
		}
		else if( event.sensor.getType() == android.hardware.Sensor.TYPE_ACCELEROMETER )
		{
			// Divides by standard gravity so readings are in g: a reading of 4.905 m/s² becomes
			// 0.5, and a device lying flat gives values near 0 on both axes.
			float valuesX = event.values[ 0 ] / 9.81f; 
			float valuesY = event.values[ 1 ] / 9.81f;
			
			XAcc = valuesX;
			YAcc = valuesY;			
		}		
	}
}
