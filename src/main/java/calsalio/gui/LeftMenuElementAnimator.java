/*
 * Eases an offset from beginPos toward endPos. Each update moves the offset by an amount that
 * shrinks as step decays. restart resets the offset and the step, and onUpdate moves the offset
 * only while it is more than 2 below endPos.
 */
package calsalio.gui;

import android.util.FloatMath;

public class LeftMenuElementAnimator {

	public static final int LEFT_DIR = 1;
	public static final int RIGHT_DIR = -1;
	public static final float STEP_INIT_VALUE = 0.85f; 
	
	protected float dTime = 0.0f;
	public int beginPos = 0;
	public int endPos;
	float step = 0.9f;

	int offset = 0;
	
	protected final void calculateOffset(float dir) {

		if (dTime > 0.02f)
			dTime = 0.02f;

		step -= 0.01f;
		if (step < 0.01f)
			step = 0.01f;

		// Frame time is capped at 0.02 and step drops by 0.01 per call, down to a floor of 0.01.
		// Right after restart, step becomes 0.84 and the move is floor(0.02*sin(0.84)*800) =
		// floor(11.9) = 11 px.
		offset += FloatMath.floor( dTime * FloatMath.sin(step) * 800.0f ) * dir;

	}
	
	
	
	public void onUpdate(float dTime){
		
		this.dTime = dTime;
		
		if (offset < endPos - 2)
			calculateOffset(LEFT_DIR);
		
	}
	
	public void restart() {
		offset = beginPos;
		step = STEP_INIT_VALUE;
	}
	
}
