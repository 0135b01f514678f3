/*
 * Plays short sound effects and looping background music with Android MediaPlayer, driven by event
 * codes passed to onGameEvent. Effects live in an 18-slot array indexed by the SOUND_ constants,
 * and initialize loads clips for only a few of those events. Music uses one separate player that
 * startMID replaces and stopMID releases. The enableSound flag gates new playback. Stopping
 * releases and clears the players, so initialize must run again before effects can sound.
 */
package com.mitevik.championshipracing2013;

import android.media.MediaPlayer;

import calsalio.core.ApplicationData;

public class SoundEngine
{
	private  static final int MAXIMUM_NUMBER_OF_SOUNDS = 18;
	
	public static final int SOUND_MAIN_MENU_SHOW = 0;
	public static final int SOUND_MAIN_MENU_HIDE = 1;
	public static final int SOUND_LEVEL_LOADED = 2;
	public static final int SOUND_COUNT_DOWN_STARTED = 3;
	public static final int SOUND_RACE_STARTED = 4;
	public static final int SOUND_GAME_PAUSED = 5;
	public static final int SOUND_GAME_RESUMED = 6;
	public static final int SOUND_KART_HIT_KART = 7;
	public static final int SOUND_KART_HIT_BAND = 8;
	public static final int SOUND_KART_HARD_TURN = 9;
	public static final int SOUND_KART_HARD_BREAKING = 10;
	public static final int SOUND_ITEM_CHANGED = 11;
	public static final int SOUND_ITEM_SELECTED = 12;
	public static final int SOUND_NITRO_AVAILABLE = 13;
	public static final int SOUND_NITRO_LAUNCHED = 14;
	public static final int SOUND_ENABLED = 15;
	public static final int SOUND_DISABLED = 16;
	public static final int SOUND_VOLUME_CHANGED = 17;
	private static int MUSIC_DEFAULT_VOLUME = 50;
	private static int DEFAULT_SFX_VOLUME = 40;
	
	public static int SOUND_VOLUME_SILENCE = 0;	
	public static int SOUND_VOLUME_LOW = 30;
	public static int SOUND_VOLUME_MEDIUM = 50;
	public static int SOUND_VOLUME_HIGH = 80;
	/**
	 * Volumes are percentages from 0 to 100; each use divides by 100, so the medium level of 50
	 * becomes 0.5 for MediaPlayer.
	 */
	public static int soundVolume = SOUND_VOLUME_MEDIUM; 
	private boolean enableSound = true;
	
	MediaPlayer musicPlayer = null;	
	private MediaPlayer[] players =	new MediaPlayer[ MAXIMUM_NUMBER_OF_SOUNDS ];
	/**
	 * Marks the slots pauseSound actually paused, so resumeSound restarts only those and not clips
	 * that had already finished.
	 */
	private boolean[] pausedSounds = new boolean[ MAXIMUM_NUMBER_OF_SOUNDS ];
	
	private void _playSound( int soundId, int volume, boolean loop )
	{
		// Disabled sound or an empty slot plays nothing, which covers every event whose clip
		// initialize does not load.
		if( !enableSound || players[ soundId ] == null )
			return;
		
		players[ soundId ].start();
		players[ soundId ].setVolume( ( float )volume / 100.0f, ( float )volume / 100.0f );
	}

	private void playSound( int soundId, int volume )			
	{
		_playSound( soundId, volume, false );
	}

	public void disableSound() {
		enableSound = false;
	}
	
	public void enableSound() {
		enableSound = true;
	}

	public boolean initialize()
	{
		// Slot numbers match the constants: 7 and 8 are the two hit events, 10 is hard braking, 3
		// and 4 are countdown and race start, and 13 and 14 are nitro; other slots stay null.
		players[ 8 ] = MediaPlayer.create( AppActivity.context, R.raw.bump );
		players[ 7 ] = MediaPlayer.create( AppActivity.context, R.raw.bump );
		
		players[ 10 ] = MediaPlayer.create( AppActivity.context, R.raw.brake );
		
		players[ 3 ] = MediaPlayer.create( AppActivity.context, R.raw.beep );
		players[ 4 ] = MediaPlayer.create( AppActivity.context, R.raw.beep );
		
		players[ 13 ] = MediaPlayer.create( AppActivity.context, R.raw.nitro );
		players[ 14 ] = MediaPlayer.create( AppActivity.context, R.raw.nitro );
																	
		return true;
	}
	
	public boolean isSoundEnabled()
	{
		return enableSound;
	}

	public void onGameEvent( int message, Object messageParameter )
	{
		switch( message )
		{
			// Toggles sound: turning it off stops and releases every player, so turning it on must
			// reload the effect players before restarting the race music.
			case SOUND_VOLUME_CHANGED:		
					if( enableSound ) {
						enableSound = false;
						ApplicationData.soundEngine.stopAllSounds();
					}
					else {
						enableSound = true;
						initialize();
						startMID( R.raw.antigravity, soundVolume );
					}
				
				break;
			case SOUND_ENABLED:
				enableSound = true;
				initialize();
				startMID( R.raw.antigravity, soundVolume );
				break;
				
			// Stops playback before clearing the flag; the released effect slots stay empty until
			// a later initialize.
			case SOUND_DISABLED:
				ApplicationData.soundEngine.stopAllSounds();
				enableSound = false;
				break;
			
			case SOUND_LEVEL_LOADED:
				stopMID();	
				startMID( R.raw.antigravity, soundVolume );
				
				break;

			case SOUND_MAIN_MENU_SHOW:
				
				startMID( R.raw.mainmenu, soundVolume );
				
				break;

			case SOUND_COUNT_DOWN_STARTED:
				playSound( SOUND_COUNT_DOWN_STARTED, soundVolume );
				
				break;
				
			case SOUND_RACE_STARTED:		
				playSound( SOUND_RACE_STARTED, soundVolume );
				break;

			case SOUND_KART_HIT_KART:
				playSound( SOUND_KART_HIT_KART, soundVolume );
				break;

			case SOUND_KART_HIT_BAND:
				playSound( SOUND_KART_HIT_BAND, soundVolume );
				break;

			case SOUND_KART_HARD_BREAKING:
				playSound( SOUND_KART_HARD_BREAKING, soundVolume );
				break;

			case SOUND_KART_HARD_TURN:
				break;

			case SOUND_NITRO_AVAILABLE:
				playSound( SOUND_NITRO_AVAILABLE, soundVolume );
				break;

			case SOUND_NITRO_LAUNCHED:
				playSound( SOUND_NITRO_LAUNCHED, soundVolume );
				break;
		}
	}
	
	public void pauseAllSounds()
	{
		for( int i = 0; i < MAXIMUM_NUMBER_OF_SOUNDS; i++ )
		{
			pauseSound( i );
		}
		pauseMID();
	}

	public void pauseMID() {
		if( musicPlayer != null && musicPlayer.isPlaying() )
			musicPlayer.pause();
	}
	
	public void pauseSound( int soundId )
	{
		if( players[ soundId ] == null || !players[ soundId ].isPlaying() )
			return;

		players[ soundId ].pause();
		pausedSounds[ soundId ] = true;
	}

	public void resumeAllSounds()
	{
		for( int i = 0; i < MAXIMUM_NUMBER_OF_SOUNDS; i++ )
		{
			resumeSound( i );
		}	
		resumeMID();
	}
	
	public void resumeMID() {
		// Starts the music whenever a player exists, whether or not pauseMID had paused it.
		if( musicPlayer != null )
			musicPlayer.start();
	}
	
	public void resumeSound( int soundId )
	{
		if( players[ soundId ] == null || !pausedSounds[ soundId ] )
			return;
		
		pausedSounds[ soundId ] = false;
		players[ soundId ].start();	
	}

	public void setVolume() {	
		try {
			// The catch also absorbs the NullPointerException thrown when no music is loaded.
			musicPlayer.setVolume( ( float )soundVolume / 100.0f, ( float )soundVolume / 100.0f );
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void startMID( int midId, int volume )
	{
		if( !enableSound )
			return;
			
		// The previous track is stopped and released before a new one is created, so only one
		// music player is held at a time.
		if( musicPlayer != null ) {
			musicPlayer.stop();
			
			musicPlayer.release();
			
			musicPlayer = null;
		}
		// MediaPlayer.create returns null when it cannot create the player; the following calls
		// then throw and are caught, leaving musicPlayer null.
		musicPlayer = MediaPlayer.create( AppActivity.context, midId );	
		try {
			musicPlayer.setLooping( true );
			
			musicPlayer.start();
			
			musicPlayer.setVolume( ( float )volume / 100.0f, ( float )volume / 100.0f );
		}
		catch( Exception e ) {
			e.printStackTrace();
		}
	}
	
	public void stopAllSounds()
	{
		for( int i = 0; i < MAXIMUM_NUMBER_OF_SOUNDS; i++ ) {
			stopSound( i );
		}
		
		stopMID();	
	}
	
	public void stopMID() {
		if( musicPlayer != null ) {
			musicPlayer.stop();
			
			musicPlayer.release();
			
			musicPlayer = null;
		}
	}
	
	public void stopSound( int soundId )
	{
		if( players[ soundId ] == null )
			return;
		
		// Releasing frees the player for good, so the slot is cleared and its paused mark reset; a
		// later pause or play on it does nothing until initialize refills it.
		players[ soundId ].stop();	
		players[ soundId ].release();
		players[ soundId ] = null;
		pausedSounds[ soundId ] = false;
	}
}
