/*
 * Moves a screen drop down by 6, 12 or 20 units per 1000 of deltaTime for sizes 0 to 2, growing a
 * size after each 300 accumulated; past 2 it stops.
 */
package calsalio.engine;

class CGRainDrop {
	public int startSize;
	public long startTime;
	public float x;
	public float y;
	
	void Step(long deltaTime) {
		if (startSize == 0) {
			y += (deltaTime * 6.0f) / 1000.0f;
		} else if (startSize == 1) {
			y += (deltaTime * 12.0f) / 1000.0f;
		}
		if (startSize == 2) {
			y += (deltaTime * 20.0f) / 1000.0f;
		}
		startTime += deltaTime;
		
		if (startTime > 300) {
			startSize++;
			startTime = 0;
		}
	}
}
