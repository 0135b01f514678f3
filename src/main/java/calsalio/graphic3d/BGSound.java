/*
 * Declares the playback operations a sound must provide, and keeps a playing flag that subclasses
 * set.
 */
package calsalio.graphic3d;

public abstract class BGSound {

	protected boolean isPlaying;
	
	public abstract void close();
	
	public abstract void prepare();
	
	public abstract void start();
	
	public abstract void stop();
	
	
	public abstract void setLoop(boolean isLoop);
	
	public abstract void setVolume(float left, float right);
	
	
	public boolean isPlaying() {
		return isPlaying;
	}
}
