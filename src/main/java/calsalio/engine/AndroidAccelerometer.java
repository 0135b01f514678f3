package calsalio.engine;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Tilt steering input: listens to the accelerometer while tilt input is
 * active and the activity is resumed.
 */
public class AndroidAccelerometer implements IAndroidSensor, SensorEventListener
{
	private static AndroidAccelerometer instance = null;

	private SensorManager manager = null;
	private Sensor accelerometer = null;
	private boolean active = false;
	private boolean resumed = false;
	private float y = 0.0f;

	public static AndroidAccelerometer getInstance()
	{
		if (instance == null)
			instance = new AndroidAccelerometer();
		return instance;
	}

	public void init(Context context)
	{
		manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
	}

	public void onResume()
	{
		resumed = true;
		register();
	}

	public void onPause()
	{
		resumed = false;
		unregister();
	}

	public void activate()
	{
		active = true;
		register();
	}

	public void deactivate()
	{
		active = false;
		unregister();
	}

	public boolean isActive()
	{
		return active;
	}

	// latest reading along the device's y axis, in m/s^2
	public float getY()
	{
		return y;
	}

	private void register()
	{
		if (active && resumed && accelerometer != null)
			manager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
	}

	private void unregister()
	{
		if (manager != null)
			manager.unregisterListener(this);
	}

	public void onSensorChanged(SensorEvent event)
	{
		y = event.values[1];
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}
}
