package com.mitevik.championshipracing2013;

import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import calsalio.core.ApplicationData;

public class CSSoundEngine
{
    protected SoundPool soundPool;
    protected int sndID;
    protected int sndIDS;
    protected float frequency;
    protected int state;
    protected int gear;

    protected final int NO_PLAY = 1;
    protected final int PLAY = 2;
    protected final int PAUSED = 3;
    protected final int STOPPED = 4;
    
    protected boolean isLoop = false;
    private static  CSSoundEngine instance = null;
    
   
    
    private CSSoundEngine()
    {
    	Log.i("", "SoundEngine create");
    	
    	soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);	   
    	sndID = soundPool.load(AppActivity.context, R.raw.idle, 0);
    	state = NO_PLAY;    	   
    }
    
    public static CSSoundEngine getInstance ()
    {    	
        if (instance == null)
            instance = new CSSoundEngine ();       
        
        return instance;
    }

    public void setFrequency(float freq)
    {
		try
		{
			frequency = freq;
			
			if (state != NO_PLAY) 
			{
				if (ApplicationData.soundEngine.isSoundEnabled ())
				{
					soundPool.setRate(sndIDS, frequency + 0.5f);
					soundPool.setVolume(sndIDS, 0.1f, 0.1f);
				}
			}
		}
		catch (Exception e)
		{
			Log.e("", "Freq err = "+e.getLocalizedMessage());
			e.printStackTrace();
		}
    }
    
    public void setLoop (boolean val)
    {
    	this.isLoop = val;
    	if(!isLoop)
    		soundPool.setLoop(sndIDS, 0);
    	else
    		soundPool.setLoop(sndIDS, -1);
    }

    
    public void play()
    {
    	if ((state != NO_PLAY) && (state != PAUSED) && (state != STOPPED))
    		return;
    	
		if (ApplicationData.soundEngine.isSoundEnabled ())
		{
			sndIDS = soundPool.play(sndID, 1f, 1f, 0, -1, 0.5f);
	        state = PLAY;		
		}		
    }
    
    public void pause()
    {
        if (ApplicationData.soundEngine.isSoundEnabled ())
		{
    		soundPool.pause(sndIDS);
    		state = PAUSED;			
		}
    }

    public void stop()
    {
        if (state != PLAY)
            return;
        
        if (ApplicationData.soundEngine.isSoundEnabled ())
		{
        	if (sndIDS != 0)
        	{
        		soundPool.stop(sndIDS);
        		state = STOPPED;	        		
        	}
		}

    }
    
    public void quit()
    {
        try
        {
			if (soundPool != null)			
			{
				state = NO_PLAY;
				soundPool.release();
				soundPool = null;
				
				if (instance != null)
					instance = null;
			}
		}
		catch (Exception e)
		{
			Log.e("", "CSSoundEngine.quit() err = "+e.getLocalizedMessage());
			e.printStackTrace();
		}
    }
}
