package com.mitevik.championshipracing2013;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns swipes into Application.gestureType, which the screens read in
 * checkGesture(): 0 left, 1 right, 2 up, 3 down.
 */
public class GestureFilter extends GestureDetector.SimpleOnGestureListener
{
	private GestureDetector detector;

	public GestureFilter(Context context)
	{
		detector = new GestureDetector(context, this);
	}

	public boolean onTouchEvent(MotionEvent event)
	{
		return detector.onTouchEvent(event);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	{
		if (e1 == null)
			return false;
		float dx = e2.getX() - e1.getX();
		float dy = e2.getY() - e1.getY();
		if (Math.abs(dx) > Math.abs(dy))
			Application.gestureType = dx < 0 ? 0 : 1;
		else
			Application.gestureType = dy < 0 ? 2 : 3;
		return true;
	}
}
