/*
 * Draws weather over the screen in two layers: streaks kept in parallel X/Y/Z arrays, where Z from
 * 1 to 5 scales their movement and they wrap around the screen, and a Vector of CGRainDrop screen
 * drops. Drops are spawned on an app-time schedule, advanced each Step and removed once their size
 * passes 2. Init must run before Step or Render, since it creates the arrays, textures and Random.
 * Reset clears the drops and schedules the next spawn. The local player's speed changes the
 * streaks' sideways drift and how many streaks Render draws. Snow mode moves the streaks but draws
 * nothing.
 */
package calsalio.engine;

import calsalio.core.ApplicationData;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.Graphic2D;
import calsalio.graphic2d.TextureManager;

import java.util.Random;
import java.util.Vector;

public class CGRainSystem
{
	public static final int modeNone = 0;
	public static final int modeRain = 1;
	public static final int modeSnow = 2;

	int m_nDropIndex;

	int m_nDropX;

	int m_nDropY;

	int m_nMaxDrops;

	int m_nTime;

	Random m_rnd;
	
    private int[] tabColor = 
    {
       0x555566,
       0x444455,
       0x666677,
       0x333344 
    };


	int m_arrDropX[] = null;

	int m_arrDropY[] = null;

	int m_arrDropZ[] = null;

	int m_nMode = modeRain;

	CGAndroidTexture rainTextures[] = null;
	CGAndroidTexture dropTextures[] = null;
	
	private Vector dropsVector = new Vector();
	private long lastDropTime = 0;
	private long newDropTime = 0;
	
	/**
	 * Requires a non-zero screen size because of the modulo. Z comes from nextInt(5)+1, so it is
	 * always 1 to 5.
	 */
	public void Init( int maxDrops )
	{
		rainTextures = new CGAndroidTexture[3];
		rainTextures[0] = TextureManager.CreateAndroidTexture( "/rain_drop_1.png" );
		rainTextures[1] = TextureManager.CreateAndroidTexture( "/rain_drop_2.png" );
		rainTextures[2] = TextureManager.CreateAndroidTexture( "/rain_drop_3.png" );		
		
		dropTextures = new CGAndroidTexture[3];
		dropTextures[0] = TextureManager.CreateAndroidTexture( "/scr_rain_1.png" );
		dropTextures[1] = TextureManager.CreateAndroidTexture( "/scr_rain_2.png" );
		dropTextures[2] = TextureManager.CreateAndroidTexture( "/scr_rain_3.png" );		
		
		m_nMaxDrops = maxDrops;
		m_rnd = new Random();
				
		m_arrDropX = new int[m_nMaxDrops];
		m_arrDropY = new int[m_nMaxDrops];
		m_arrDropZ = new int[m_nMaxDrops];

		for ( int i = 0; i < m_nMaxDrops; i++ )
		{
			m_arrDropX[i] = Math.abs( m_rnd.nextInt() ) % ApplicationData.screenWidth;
			m_arrDropY[i] = Math.abs( m_rnd.nextInt() ) % ApplicationData.screenHeight;
			m_arrDropZ[i] = Math.abs( m_rnd.nextInt( 5 ) ) + 1;
		}

		m_nTime = 0;
	}

	public void Render()
	{
		if ( m_nMode != modeNone )
		{
			int step = 2;
			
			float playerSpeed = 0.0f;
			
			Kart local = Engine.getLocalPlayer();
			
			if ( local != null )
				playerSpeed = Math.abs( local.speed );
					
			// Only a speed above 1.0 draws every streak; every other case draws every second
			// streak.
			if( playerSpeed > 1.0f )
				step = 1;
			else if ( playerSpeed > 0.75f )
				step = 2;
			else if ( playerSpeed > 0.5f )
				step = 2;
			else if ( playerSpeed > 0.25f )
				step = 2;
						
			// snow is not drawn
			if ( m_nMode != modeSnow )
			{
				for ( int i = 0; i < m_nMaxDrops; i += step )
				{
					if ( m_arrDropZ[i] < 2 )
					{}
					// Each streak picks a random one of three textures every frame, which makes
					// the streaks flicker.
					int rdx = m_rnd.nextInt( 3 );
										
					Graphic2D.DrawImage( rainTextures[rdx], m_arrDropX[i], m_arrDropY[i], 20 );
				}
				
				for ( int i = dropsVector.size()-1; i >= 0; --i )
				{
					CGRainDrop rainDrop = (CGRainDrop)dropsVector.elementAt( i );
					// Size index 3 or more would fall outside the three drop textures. Step
					// removes such drops, but they are skipped here too.
					if ( rainDrop.startSize > 2 )
						continue;
					
					Graphic2D.DrawImage( dropTextures[rainDrop.startSize], (int)rainDrop.x, (int)rainDrop.y, 36 );
				}				
			}
		}
	}

	/**
	 * Clears the screen drops and schedules the first spawn relative to the current app time.
	 */
	public void Reset()
	{
		dropsVector.removeAllElements();
		lastDropTime = ApplicationData.getAppTime();
		newDropTime = lastDropTime + ( 300 + (m_rnd.nextLong() % 2000 ) );
	}
	
	public void SetMode( int i )
	{
		m_nMode = i;
	}
	
	public void Step( float deltaTime )
	{
		if (m_nMode != modeNone)
		{
			int speed_x = -5;
			int speed_y = 8;
			float playerSpeed = 0.0f;
			
			Kart local = Engine.getLocalPlayer();
			
			if ( local != null )
				playerSpeed = Math.abs( local.speed );
			
			// The base drift is -5, becoming -3, -2 and -1 as speed passes 0.25, 0.5 and 0.75/1.0.
			if( playerSpeed > 1.0f )
			{
				speed_x = -1;
			}
			else if ( playerSpeed > 0.75f )
			{
				speed_x = -1;
			}
			else if ( playerSpeed > 0.5f )
			{
				speed_x = -2;
			}
			else if ( playerSpeed > 0.25f )
			{
				speed_x = -3;
			}

			// Snow halves both speeds with integer division, so -5 becomes -2. Rain doubles x and
			// triples y, so a still player gives -10 and 24 per Z unit each call, independent of
			// deltaTime.
			if (m_nMode == modeSnow)
			{
				speed_y /= 2;
				speed_x /= 2;
			}
			else
			{
				speed_y *= 3;
				speed_x *= 2;
			}

			for (int i = 0; i < m_nMaxDrops; i++)
			{
				m_arrDropX[i] += m_arrDropZ[i] * speed_x;
				// Each wrap adds or subtracts one screen size, so a step larger than the screen
				// would leave the streak off-screen.
				if (m_arrDropX[i] < 0)
					m_arrDropX[i] += ApplicationData.screenWidth;
				m_arrDropY[i] += m_arrDropZ[i] * speed_y;
				if (m_arrDropY[i] > ApplicationData.screenHeight)
					m_arrDropY[i] -= ApplicationData.screenHeight;
			}

			// This countdown is in milliseconds; the compound assignment truncates the float
			// result back to int. When it expires it picks a new position and index and resets to
			// 3000 to 3999.
			m_nTime -= 1000.0f * deltaTime;
			if (m_nTime <= 0) 
			{
				// start new drop
				m_nDropX = Math.abs( m_rnd.nextInt() ) % ApplicationData.screenWidth;
				m_nDropY = Math.abs( m_rnd.nextInt() ) % ApplicationData.screenHeight;
				m_nTime = (Math.abs( m_rnd.nextInt() ) % 1000) + 3000;
				m_nDropIndex = Math.abs( m_rnd.nextInt() ) % 2;
			}
			
			// New drops start at size 0 or 1 anywhere on screen. The next spawn comes 300 to 599
			// later.
			if ( ApplicationData.getAppTime() > newDropTime )
			{
				CGRainDrop rainDrop = new CGRainDrop();
				rainDrop.x = Math.abs( m_rnd.nextInt() % ApplicationData.screenWidth );
				rainDrop.y = Math.abs( m_rnd.nextInt() % ApplicationData.screenHeight );
				rainDrop.startSize = Math.abs( m_rnd.nextInt() % 2 );
				rainDrop.startTime = 0;
				dropsVector.addElement( rainDrop );
				lastDropTime = ApplicationData.getAppTime();
				newDropTime = lastDropTime + ( 300 + Math.abs( m_rnd.nextLong() % 300 ) );
			}
			
			// The loop walks backward so removeElementAt does not shift unvisited drops. Drops
			// advance by ApplicationData.m_deltaTime, not this method's float parameter.
			for ( int i = dropsVector.size()-1; i >= 0; --i )
			{
				CGRainDrop rainDrop = (CGRainDrop)dropsVector.elementAt( i );
				rainDrop.Step( ApplicationData.m_deltaTime );
				
				if ( rainDrop.startSize > 2 )
					dropsVector.removeElementAt( i );
			}
		}
	}
}
