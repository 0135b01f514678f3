/*
 * Supplies one lazily created shared factory whose createSound wraps an Android MediaPlayer in a
 * BGSound. The sound's data source is set when it is built, and callers then prepare, start and
 * stop it through the BGSound methods. Any failure is logged and swallowed instead of thrown.
 */
package calsalio.graphic3d;

import android.media.MediaPlayer;

import calsalio.core.Log;

public class BGFactory {

	private static BGFactory instance = null;
	
	public static BGCamera createCamera() {
		
		return null;
	}
	
	/**
	 * Builds the instance on the first call and returns that same object on every later call.
	 */
	public static BGFactory getInstace() {
		if (instance == null) {
			instance = new BGFactory();
		}
		return instance;
	}
	
	public static BGRenderingContext getRenderingContext() {
		
		return null;
	}
	
	public static BGRenderable loadRenderableFromFile(String fileName) {
		return null;
	}
	
	public static BGTransform createTransform() {
		return null;
	}

	public static BGTransform createTransform(BGTransform transform) {
		return null;
	}
	
	public BGSound createSound(String FileName) {
		return new AndroidSound(FileName);
	}
	
	/**
	 * This is a non-static inner class, so it needs an enclosing BGFactory, which is why
	 * createSound is an instance method.
	 */
	private class AndroidSound extends BGSound {

		String soundName;
		MediaPlayer player;
		
		public AndroidSound(String FileName) {
			soundName = FileName;
			player = new MediaPlayer();
			try {
				
				// If this fails, the failure is only logged, and the sound is still returned.
				player.setDataSource(soundName);
			} catch (Exception e) {
				Log.DEBUG_LOG(4,"Creating sound failed: " + soundName);
				e.printStackTrace();
			}  
		}
		
		@Override
		public void close() {
			try {
			player.release();
			isPlaying = false;
			}catch(Exception e)
			{
				Log.DEBUG_LOG(4,"Stoping sound failed: " + soundName);
				e.printStackTrace();
			}  
		}

		@Override
		public void prepare() {

			try {
				player.prepare();
			}catch(Exception e)
			{
				Log.DEBUG_LOG(4,"Preparing sound failed: " + soundName);
				e.printStackTrace();
			}  
		}

		@Override
		public void setLoop(boolean isLoop) {
			player.setLooping(isLoop);
		}

		@Override
		public void setVolume(float left, float right) {
			player.setVolume(left, right);
		}

		@Override
		public void start() {
			try {
				player.start();
				// The flag turns true only after start returns without throwing.
				isPlaying = true;
			}catch(Exception e)
			{
				Log.DEBUG_LOG(4,"Starting sound failed: " + soundName);
				e.printStackTrace();
			}  
		}

		@Override
		public void stop() {
			try {
				player.stop();
				isPlaying = false;
			}catch(Exception e)
			{
				Log.DEBUG_LOG(4,"Stoping sound failed: " + soundName);
				e.printStackTrace();
			}
		}
		
	
	}

}
