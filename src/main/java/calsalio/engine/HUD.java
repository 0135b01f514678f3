/*
 * Draws the in-race heads-up display every frame from static state: nitro bar, lap counter with
 * current and best lap times, race position and leader list, car damage, pit-stop button and a
 * speedometer needle. Race code pushes values in through the setters, which re-encode cached
 * strings only when a value changes, and the draw methods read those fields. Textures come from
 * initializeSmallResources and must be loaded before draw runs, because drawing uses them
 * directly. reset restores per-race values, and update advances timers and wheel rotation from
 * frame time and the local player's speed. Layout uses percentages of screen size, with special
 * cases for widths 320, 400, 480, 854 and 1280.
 */
package calsalio.engine;

import calsalio.core.ApplicationData;
import calsalio.core.Log;
import calsalio.core.Utils;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.Graphic2D;
import calsalio.graphic2d.TextureManager;
import calsalio.gui.Career;
import calsalio.gui.Game;
import calsalio.gui.SelectGameMode;
import calsalio.gui.SelectTrack;

import com.mitevik.championshipracing2013.ObjectsCache;
import com.mitevik.championshipracing2013.Options;
import com.mitevik.championshipracing2013.Platform;

import java.util.Vector;

public class HUD {
	
	/**
	 * Set by drawNitroBar from the default 75%-of-width position before the width-specific shifts,
	 * so on some widths these differ from where the icon is actually drawn.
	 */
	public static int nitroX ;
	public static int nitroY ;
	
	/**
	 * Filled by initializeSmallResources with the translated pit-stop text split for three
	 * quarters of the screen width.
	 */
	public static Vector splitPitstopText = new Vector();
	/**
	 * Scale used in update: wheelFrameFloat changes by -speed * frameTime * 22 per call, so speed
	 * 2 over a 0.5 frame subtracts 22.
	 */
	public static  float 	WHEEL_ROTATION_MULTIPLAYER = 22.0f;
	public static CGAndroidTexture mphTex= null;
	public static CGAndroidTexture nitroDiod= null;
	public static CGAndroidTexture timerIcon= null;
	public static CGAndroidTexture hud_background= null;
	public static CGAndroidTexture kersIcon= null;
	public static CGAndroidTexture wingIcon= null;
	public static CGAndroidTexture timerIconWhite= null;
	public static CGAndroidTexture kersIconWhite= null;
	public static CGAndroidTexture wingIconWhite= null;
	public static CGAndroidTexture lapsIconWhite= null;
	public static CGAndroidTexture boxBG= null;
	public static CGAndroidTexture nitroIcon = null;
	public static CGAndroidTexture nitroIconFull = null;
	public static CGAndroidTexture nitroBar= null;
	public static CGAndroidTexture nitroBG= null;
	public static CGAndroidTexture pitstopBar= null;
	public static CGAndroidTexture posDigits= null;
	public static CGAndroidTexture speedDigits= null;
	public static CGAndroidTexture redFillBar;
	public static CGAndroidTexture redNitroButton;
	/**
	 * Two entries created in initializeSmallResources: index 0 from light_off.png, index 1 from
	 * light_on.png.
	 */
	public static CGAndroidTexture diods[] = null;
	public static CGAndroidTexture lapsTable= null;
	public static CGAndroidTexture lapsIcon= null;
	public static CGAndroidTexture slash= null;
	public static CGAndroidTexture posTable= null;
	public static CGAndroidTexture posIcon= null;
	public static CGAndroidTexture posBar1= null;
	public static CGAndroidTexture posBar2 = null;
	/**
	 * Index i holds the image file named i+1, so drawing a zero-based count n uses numbers[n] and
	 * shows the image for n+1.
	 */
	public static CGAndroidTexture[] numbers  = new CGAndroidTexture[19];
	/**
	 * Accumulated by update. It goes down while the local player's speed is positive.
	 */
	public static float wheelFrameFloat = 0;
	/**
	 * Lowered by frameTime on each update call. Compound assignment truncates back to int, so 5
	 * minus 0.016 becomes 4.
	 */
	public static int boostCostPosY = 0;
	public static boolean showLaunchCost = false;
	
	static final float NUM_GEARS = 8.0f;

	/**
	 * speedValue feeds the number printed on the dial. speedBar is the fraction that sets the
	 * needle angle. Both are written by setSpeedValue.
	 */
	private static float speedValue = 0.0f;
	static float speedBar = 0.0f;
	/**
	 * Zero-based race position. reset stores -1, which makes drawPos look it up from the player
	 * order.
	 */
	private static int position = 0;
	/**
	 * Read as a fraction of a full bar: drawNitroBar scales the bar width by it, and isNitroFull
	 * treats anything above 0.98 as full.
	 */
	private static float 	nitroLevel 	= 0.0f;
	private static float 	nitro2Level 	= 0.0f;
	private static long 	_currentTime 	= 0L;
	/**
	 * Never negative, because setNumLaps clamps it. drawLap uses it directly as an index into
	 * numbers.
	 */
	private static int numLaps;
	private static int numLapsMax;
	/**
	 * Cached encoded strings, rebuilt by the setters only when their source value changes.
	 */
	private static String lapsString = "";
	private static String bestTimeString = "";
	private static String positionString = "";
	/**
	 * Measured once in initializeLargeResources from sample strings in the default font.
	 */
	private static int timeStringMaxW = 0;
	private static int lapsMaxW = 0;
	/**
	 * Total frame time accumulated by update since the last reset.
	 */
	public static float time = 0;
	/**
	 * Grows only while nitroLevel is exactly 1.0. Any other level puts it back to zero.
	 */
	public static float nitroReadyFlashTime = 0; 
	private static final float NITRO_READY_FLASH_TIME = 8.0f;
	private static final int HUD_Y_ICONS_BASELINE = 1;
	/**
	 * Recomputed by drawPos each frame as the horizontal anchor of the position panel.
	 */
	public static int PosX=0;

	private static final int HUD_Y_POSITION       = 6;

	/**
	 * Last value passed to setBestTime. The setter compares against it so it re-encodes the string
	 * only on change.
	 */
	public static long _lastBestTime = 0L;
	
	/**
	 * Drawn by draw in place of the rest of the HUD while its show flag is set and nitro is full.
	 */
	public static HUDNitroNotification nitroNotification= new HUDNitroNotification();
	protected static CGAndroidTexture tutorialBG= null;
	
	public static void drawFirstNitroNotification()
	{
	}
	/* Speedometer **************************************************************/
	public static void draw()
	{
		//----------------------------------------------------------------------
		// BARS
		//	/// rain simulation
		if(SelectGameMode.selectedGameMode==2 && SelectTrack.isRain)
		{
			// Rain is stepped and rendered only in game mode 2 on a track selected with rain. The
			// engine delta is divided by 1000 before Step, and Step runs before Render so each
			// frame draws the advanced state.
			Engine.rainSystem.Step(Engine.m_Engine.m_nDeltaTime/1000.0f);
			Engine.rainSystem.Render();
		}
		

		// The nitro bar is drawn in every case. isNitroFull also updates the isFull latch, so
		// calling it here keeps the bar colour state current.
		drawNitroBar();
		if(HUDNitroNotification.isToShow && isNitroFull())
		{
			nitroNotification.draw();
		}
		else
		{
		// ----------------------------------------------------------------------
		// LAPS
		drawLap();
		drawPos();
		drawCarDamage();
		drawPitStopButton();
		int SPEED_X = ApplicationData.screenWidth 
				- mphTex.GetWidth() 
				- ApplicationData.defaultFont.getFontSpacing() * 3;


		// speedometer
		Graphic2D.SetClip(0, 0, ApplicationData.screenWidth, ApplicationData.screenHeight);
		float scStep = 1.0F / 8.0F;
		float step = speedBar / scStep;
		float nStep = step - (float)Math.floor(step);
		// Needle angle in radians is 0.60 plus pi * 1.75 * speedBar: 0.60 at speedBar 0, and about
		// 6.10 at speedBar 1, close to a full turn.
		double	a2	= (0.60D + ((Math.PI * speedBar * 1.75)));		
		// The dial centre lies half the dial texture's width and height in from the bottom-right
		// screen corner. The needle length is half the texture width.
		int m_DashboardSpeedometerX =ApplicationData.screenWidth - mphTex.GetWidth()/2 ;
		int m_DashboardSpeedometerY =ApplicationData.screenHeight - mphTex.GetHeight()/2;
		int m_DashboardSpeedometerSize = mphTex.GetWidth()/2;
		// The tip is the centre plus (r*sin(-a2), r*cos(a2)). With r = 100 and a2 = 0.60 that is
		// an offset of about (-56, 82).
		int ax = (int)(m_DashboardSpeedometerSize * Math.sin(-a2)) + m_DashboardSpeedometerX;	// needle tip
		int ay = (int)(m_DashboardSpeedometerSize * Math.cos(a2)) + m_DashboardSpeedometerY;
		Graphic2D.SetColor(0xff0000);
		Graphic2D.setLineWidth(5f);
		Graphic2D.DrawLine(m_DashboardSpeedometerX, m_DashboardSpeedometerY, ax, ay);	
		Graphic2D.DrawImage(mphTex, ApplicationData.screenWidth, ApplicationData.screenHeight, 40 );
		// The shown number is speedValue times 320, truncated, so 0.5 prints 160.
		String tmp = Integer.toString((int)(speedValue * 320));
		
		Utils.drawString(ApplicationData.defaultFont.encodeDynamicString(
				tmp),
				m_DashboardSpeedometerX,
				m_DashboardSpeedometerY ,33, 0);

		}
	}

	/**
	 * Casts the local player to HumanKart, so this throws ClassCastException if the local player
	 * is any other Kart type.
	 */
	public static void drawCarDamage(){
		((HumanKart)Engine.getLocalPlayer()).getBolidDamageSystem().drawDamageSystemHUD();
	}
	
	/**
	 * Draws the lap panel graphics and the current-lap digit over the total-lap digit. It then
	 * draws the current time, the best time and their labels, with offsets chosen by exact screen
	 * width.
	 */
	public static void drawLap(){
		int laps;
		Graphic2D.DrawImage(lapsTable, ApplicationData.screenWidth*99/100, ApplicationData.screenHeight*3/100-ObjectsCache.menuWhiteDot.GetHeight()/2, 24);
		Graphic2D.DrawImage(lapsIcon, ApplicationData.screenWidth*99/100-lapsIcon.GetWidth()*3+ObjectsCache.menuWhiteDot.GetHeight(), ApplicationData.screenHeight*3/100, 24);
		Graphic2D.DrawImage(slash, ApplicationData.screenWidth*99/100-ObjectsCache.menuWhiteDot.GetHeight()*2, ApplicationData.screenHeight*3/100+slash.GetHeight()/3, 24 );
		// In qualification the total always uses numbers[0]. Otherwise the index is capped at the
		// array length, so a 25-lap race shows the 19th image.
		Graphic2D.DrawImage( (Career.isQualificationRound) ? numbers[0] : numbers[Math.min(numLapsMax, numbers.length) - 1], ApplicationData.screenWidth*99/100-slash.GetWidth()*0, ApplicationData.screenHeight*3/100+slash.GetHeight()/3, 24 );
		// numLaps counts from zero, so with numLaps 2 this draws the image named 3.
		Graphic2D.DrawImage(numbers[numLaps], ApplicationData.screenWidth*99/100-ObjectsCache.menuWhiteDot.GetHeight()*4, ApplicationData.screenHeight*3/100+slash.GetHeight()/3, 24);
		if(ApplicationData.screenWidth==854){
			Utils.drawTimeString( _currentTime, ApplicationData.screenWidth*90/100, ApplicationData.screenHeight*3/100+lapsIcon.GetHeight()*4/3, 20, Engine.isItNight(Engine.currentTrackID)?0:1 );
			// Until a lap is counted (numLaps 0), the fixed "00:00:00" is shown instead of the
			// best time.
			if (numLaps > 0) {
				Utils.drawString(bestTimeString, ApplicationData.screenWidth*90/100, ApplicationData.screenHeight*3/100+lapsIcon.GetHeight()*4/3+ApplicationData.defaultFont.getFontHeight()/2, 20, Engine.isItNight(Engine.currentTrackID)?0:1 );
			}
			else {
				String dash = ApplicationData.defaultFont.encodeDynamicString("00:00:00");
				Utils.drawString(dash, ApplicationData.screenWidth*90/100, ApplicationData.screenHeight*3/100+lapsIcon.GetHeight()*4/3+ApplicationData.defaultFont.getFontHeight()/2, 20, Engine.isItNight(Engine.currentTrackID)?0:1 );
			}
			String tmp;
			tmp = ApplicationData.defaultFont.encodeDynamicString("lap:");
			Utils.drawString(tmp, ApplicationData.screenWidth*78/100, ApplicationData.screenHeight*3/100+lapsIcon.GetHeight()*4/3, 20, Engine.isItNight(Engine.currentTrackID)?0:1);
			tmp = ApplicationData.defaultFont.encodeDynamicString("best:");
			// laps is reused here to hold 0 on night tracks and 1 otherwise, the same value the
			// other calls compute inline.
			if(Engine.isItNight(Engine.currentTrackID)==true){
				laps =0;
			}else{
				laps =1;
			}
			Utils.drawString(tmp, ApplicationData.screenWidth*78/100, ApplicationData.screenHeight*3/100+lapsIcon.GetHeight()*4/3+ApplicationData.defaultFont.getFontHeight()/2, 20, laps );
		}else
		if(ApplicationData.screenWidth==320){
			// The 320-wide layout places the second row a full font height minus 5 lower, instead
			// of half a font height as in the 854, 1280, 480 and default layouts.
			Utils.drawTimeString( _currentTime, ApplicationData.screenWidth*76/100, ApplicationData.screenHeight*3/100+lapsIcon.GetHeight()*4/3, 20, Engine.isItNight(Engine.currentTrackID)?0:1 );

			if (numLaps > 0) {
				Utils.drawString(bestTimeString, ApplicationData.screenWidth*76/100, ApplicationData.screenHeight*3/100+lapsIcon.GetHeight()*4/3+ApplicationData.defaultFont.getFontHeight()-5, 20, Engine.isItNight(Engine.currentTrackID)?0:1 );
			}
			else {
				Utils.drawString(ApplicationData.defaultFont.encodeDynamicString("00:00:00"), ApplicationData.screenWidth*76/100, ApplicationData.screenHeight*3/100+lapsIcon.GetHeight()*4/3+ApplicationData.defaultFont.getFontHeight()-5, 20, Engine.isItNight(Engine.currentTrackID)?0:1  );
			}


			Utils.drawString(ApplicationData.defaultFont.encodeDynamicString("lap:"), ApplicationData.screenWidth*61/100, ApplicationData.screenHeight*3/100+lapsIcon.GetHeight()*4/3, 20, Engine.isItNight(Engine.currentTrackID)?0:1 );
			Utils.drawString(ApplicationData.defaultFont.encodeDynamicString("best:"), ApplicationData.screenWidth*61/100, ApplicationData.screenHeight*3/100+lapsIcon.GetHeight()*4/3+ApplicationData.defaultFont.getFontHeight()-5, 20, Engine.isItNight(Engine.currentTrackID)? 0: 1 );
			 
		}else
		if(ApplicationData.screenWidth==400){
			// The 400-wide layout moves the time values down 4 pixels and the labels down 2.
			Utils.drawTimeString( _currentTime, ApplicationData.screenWidth*80/100, ApplicationData.screenHeight*3/100+lapsIcon.GetHeight()*4/3+4, 20,  Engine.isItNight(Engine.currentTrackID)?0:1);

			if (numLaps > 0) {
				Utils.drawString(bestTimeString, ApplicationData.screenWidth*80/100, ApplicationData.screenHeight*3/100+lapsIcon.GetHeight()*4/3+ApplicationData.defaultFont.getFontHeight()-5+4, 20,  Engine.isItNight(Engine.currentTrackID)?0:1);
			}
			else {
				Utils.drawString(ApplicationData.defaultFont.encodeDynamicString("00:00:00"), ApplicationData.screenWidth*80/100, ApplicationData.screenHeight*3/100+lapsIcon.GetHeight()*4/3+4+ApplicationData.defaultFont.getFontHeight()-5, 20,  Engine.isItNight(Engine.currentTrackID)?0:1);
			}


			Utils.drawString(ApplicationData.defaultFont.encodeDynamicString("lap:"), ApplicationData.screenWidth*70/100, ApplicationData.screenHeight*3/100+lapsIcon.GetHeight()*4/3+2, 20,  Engine.isItNight(Engine.currentTrackID)?0:1);
			Utils.drawString(ApplicationData.defaultFont.encodeDynamicString("best:"), ApplicationData.screenWidth*70/100, ApplicationData.screenHeight*3/100+lapsIcon.GetHeight()*4/3+2+ApplicationData.defaultFont.getFontHeight()-5, 20,  Engine.isItNight(Engine.currentTrackID)? 0: 1);
			 
		}else if(ApplicationData.screenWidth==1280){
			Utils.drawTimeString( _currentTime, ApplicationData.screenWidth*92/100, ApplicationData.screenHeight*3/100+lapsIcon.GetHeight()*4/3, 20, Engine.isItNight(Engine.currentTrackID)?0:1 );


			if (numLaps > 0) {
				Utils.drawString(bestTimeString, ApplicationData.screenWidth*92/100, ApplicationData.screenHeight*3/100+lapsIcon.GetHeight()*4/3+ApplicationData.defaultFont.getFontHeight()/2, 20, Engine.isItNight(Engine.currentTrackID)?0:1 );
			}
			else {
				Utils.drawString(ApplicationData.defaultFont.encodeDynamicString("00:00:00"), ApplicationData.screenWidth*92/100, ApplicationData.screenHeight*3/100+lapsIcon.GetHeight()*4/3+ApplicationData.defaultFont.getFontHeight()/2, 20, Engine.isItNight(Engine.currentTrackID)?0:1 );
			}


			Utils.drawString(ApplicationData.defaultFont.encodeDynamicString("lap:"), ApplicationData.screenWidth*83/100, ApplicationData.screenHeight*3/100+lapsIcon.GetHeight()*4/3, 20, Engine.isItNight(Engine.currentTrackID)?0:1 );
			Utils.drawString(ApplicationData.defaultFont.encodeDynamicString("best:"), ApplicationData.screenWidth*83/100, ApplicationData.screenHeight*3/100+lapsIcon.GetHeight()*4/3+ApplicationData.defaultFont.getFontHeight()/2, 20, Engine.isItNight(Engine.currentTrackID)? 0: 1 );
			 	
		}else if(ApplicationData.screenWidth==480){
			Utils.drawTimeString( _currentTime, ApplicationData.screenWidth*82/100, ApplicationData.screenHeight*3/100+lapsIcon.GetHeight()*4/3, 20, Engine.isItNight(Engine.currentTrackID)?0:1 );
			if (numLaps > 0) {
				Utils.drawString(bestTimeString, ApplicationData.screenWidth*82/100, ApplicationData.screenHeight*3/100+lapsIcon.GetHeight()*4/3+ApplicationData.defaultFont.getFontHeight()/2, 20, Engine.isItNight(Engine.currentTrackID)?0:1 );
			}
			else {
				Utils.drawString(ApplicationData.defaultFont.encodeDynamicString("00:00:00"), ApplicationData.screenWidth*82/100, ApplicationData.screenHeight*3/100+lapsIcon.GetHeight()*4/3+ApplicationData.defaultFont.getFontHeight()/2, 20, Engine.isItNight(Engine.currentTrackID)?0:1 );				
			}			
			Utils.drawString(ApplicationData.defaultFont.encodeDynamicString("lap:"), ApplicationData.screenWidth*61/100, ApplicationData.screenHeight*3/100+lapsIcon.GetHeight()*4/3, 20, Engine.isItNight(Engine.currentTrackID)?0:1);
			Utils.drawString(ApplicationData.defaultFont.encodeDynamicString("best:"), ApplicationData.screenWidth*61/100, ApplicationData.screenHeight*3/100+lapsIcon.GetHeight()*4/3+ApplicationData.defaultFont.getFontHeight()/2, 20, Engine.isItNight(Engine.currentTrackID)? 0: 1);
			
		}else{
			// Every width not matched above uses 89% for values and 76% for labels.
			Utils.drawTimeString( _currentTime, ApplicationData.screenWidth*89/100, ApplicationData.screenHeight*3/100+lapsIcon.GetHeight()*4/3, 20, Engine.isItNight(Engine.currentTrackID)?0:1 );
			if (numLaps > 0) {
				Utils.drawString(bestTimeString, ApplicationData.screenWidth*89/100, ApplicationData.screenHeight*3/100+lapsIcon.GetHeight()*4/3+ApplicationData.defaultFont.getFontHeight()/2, 20, Engine.isItNight(Engine.currentTrackID)?0:1 );
			}
			else {
				Utils.drawString(ApplicationData.defaultFont.encodeDynamicString("00:00:00"), ApplicationData.screenWidth*89/100, ApplicationData.screenHeight*3/100+lapsIcon.GetHeight()*4/3+ApplicationData.defaultFont.getFontHeight()/2, 20, Engine.isItNight(Engine.currentTrackID)?0:1 );				
			}
			Utils.drawString(ApplicationData.defaultFont.encodeDynamicString("lap:"), ApplicationData.screenWidth*76/100, ApplicationData.screenHeight*3/100+lapsIcon.GetHeight()*4/3, 20, Engine.isItNight(Engine.currentTrackID)?0:1);
			Utils.drawString(ApplicationData.defaultFont.encodeDynamicString("best:"), ApplicationData.screenWidth*76/100, ApplicationData.screenHeight*3/100+lapsIcon.GetHeight()*4/3+ApplicationData.defaultFont.getFontHeight()/2, 20, Engine.isItNight(Engine.currentTrackID)? 0: 1);
		}
	}
	
	public static void drawNitroBar(){
		CGAndroidTexture nitroSelected=nitroIcon;
		CGAndroidTexture nitroBarSelected=nitroBar;
		int nicPosX= ApplicationData.screenWidth*75/100;
		if(ApplicationData.screenWidth == 320 || ApplicationData.screenWidth ==400){
			nicPosX= ApplicationData.screenWidth*75/100;
		}
		// Vertical position is the laps table height plus one nitro icon height from the top, with
		// extra half-dot height on 1280-wide screens.
		int nicPosY= lapsTable.GetHeight()+nitroIcon.GetHeight();
		nitroX=nicPosX;
		nitroY= nicPosY;
		if(ApplicationData.screenWidth == 320){
			nicPosX= ApplicationData.screenWidth*63/100;
		}
		if(ApplicationData.screenWidth == 400){
			nicPosX= ApplicationData.screenWidth*68/100;
		}
		if(ApplicationData.screenWidth == 480){
			nicPosX= ApplicationData.screenWidth*60/100;
		}
		if(ApplicationData.screenWidth == 1280){
			nicPosX= ApplicationData.screenWidth*82/100;
			nicPosY +=ObjectsCache.menuWhiteDot.GetHeight()/2;
		}


		// Full nitro selects the red bar and the full icon. If nitro has dropped but the latch is
		// still set, only the bar stays red. For example, 0.99 sets the latch, 0.5 keeps a red bar
		// with the normal icon, and 0.01 clears it.
		if(isNitroFull()){
			nitroBarSelected=redFillBar;
			nitroSelected=nitroIconFull;
		}else if(isFull){
			nitroBarSelected=redFillBar;
		}
		Graphic2D.DrawImage(nitroSelected,nicPosX , nicPosY, 20);

		// The red button is drawn beside the KERS virtual key only while nitro is full and the
		// game is not drawing boost.
		if(!Game.drawBoost && isNitroFull()){
			Graphic2D.DrawImage(redNitroButton,ApplicationData.screenWidth-ObjectsCache.virtKeyKers[1].GetWidth()*2,Platform.VIRT_KEY_KERS_Y, 20);
		}

		// Draws a left-cropped region whose width is the normal bar's width times nitroLevel, so a
		// 200-pixel bar at 0.4 shows 80 pixels. The width and height come from nitroBar and
		// nitroIcon even when the red texture is selected.
		Graphic2D.DrawRegion(
				 nitroBarSelected, 
                0 ,    0 ,
                (int) (nitroBar.GetWidth()  * nitroLevel), nitroIcon.GetHeight(),
                0 ,
				nicPosX + ((nitroIcon.GetWidth()+ApplicationData.defaultFont.getFontSpacing()*3 )), 
				nicPosY, 
				20
        );

	}
	
	/**
	 * Called every frame, so the pit-stop control follows the road segment the player is on.
	 */
	static void drawPitStopButton()
	{
		int currentTrackID = Engine.gl.road.getCurrentTrackID();
		// The range check is inclusive at both ends and uses the pit-stop entry for the selected
		// track.
		if(currentTrackID >= PitStopGame.trackPitStop[SelectTrack.selectedTrack].beginTrackID && currentTrackID <= PitStopGame.trackPitStop[SelectTrack.selectedTrack].endTrackID)
			ApplicationData.game.drawPitStop();
		else ApplicationData.game.unDrawPitStop();
	}

	
	public static void drawPos(){
		
		// The default anchor is 26% of the width. The four width cases below replace it.
		PosX=ApplicationData.screenWidth*26/100;
		if(ApplicationData.screenWidth == 320){
			PosX= ApplicationData.screenWidth*39/100;
		}
		if(ApplicationData.screenWidth == 400){
			PosX= ApplicationData.screenWidth*32/100;
		}
		if(ApplicationData.screenWidth == 480){
			PosX= ApplicationData.screenWidth*36/100;
		}
		if(ApplicationData.screenWidth == 1280){
			PosX= ApplicationData.screenWidth*20/100;
		}
		
		Graphic2D.DrawImage(posTable, PosX-ApplicationData.screenWidth*1/100, ApplicationData.screenHeight*2/100, 24);
		Graphic2D.DrawImage(posIcon, PosX-posIcon.GetWidth()*3, ApplicationData.screenHeight*2/100+posIcon.GetHeight()/2+posIcon.GetHeight()/5, 24);
		// When no lap is counted and the local player is on the road's last segment, the
		// translated waiting text replaces the standings.
		if(numLaps == 0 && Engine.getLocalPlayer().currentTrackID == Engine.gl.road.getNumTracks()-1) {
			Utils.drawString(ApplicationData.lp.getTranslatedString(Options.languageID,"ID_WAITING"), ApplicationData.screenWidth*10/100, ApplicationData.screenHeight*15/100, 48, 1);

			}else{
				Kart kart;
				if(!Career.isQualificationRound){ 
					Graphic2D.DrawImage(numbers[numbers.length-1], PosX-posIcon.GetWidth()/4, ApplicationData.screenHeight*2/100+posIcon.GetHeight()/5, 24 );
					Graphic2D.DrawImage(slash, PosX-posIcon.GetWidth(), ApplicationData.screenHeight*2/100+posIcon.GetHeight()/5, 24 );
					// A negative position, as left by reset, is replaced by the local player's
					// index in the player list. If that is still negative, the image at index 0 is
					// drawn.
					if(position<0) position = Engine.players.indexOf(Engine.getLocalPlayer());
					Graphic2D.DrawImage(numbers[position<0?0:position], PosX-posIcon.GetWidth()*3/2, ApplicationData.screenHeight*2/100+posIcon.GetHeight()/5, 24);
					}

					// The leader row is drawn even in qualification, so the player list must have
					// at least one entry.
					kart = (Kart)Engine.players.elementAt(0);
				
					Graphic2D.DrawImage(posBar1, PosX-posBar1.GetHeight(), ApplicationData.screenHeight*2/100+posBar1.GetHeight()*2, 24);
					Utils.drawString(ApplicationData.defaultFont.encodeDynamicString("1.")+kart.getNick()
							, PosX-posBar1.GetWidth(), ApplicationData.screenHeight*2/100+posBar1.GetHeight()*2, 20  ,1);
					
					// 2-4 mejsca
					if(!Career.isQualificationRound){ 
					// Rows two to four read players 1 to 3, so outside qualification the list
					// needs at least four entries. Each row is offset by one and a quarter bar
					// heights more than the one above: 2, 3.25, 4.5 and 5.75 bar heights.
					kart = (Kart)Engine.players.elementAt(1);
					Graphic2D.DrawImage(posBar1, PosX-posBar1.GetHeight(), ApplicationData.screenHeight*2/100+posBar1.GetHeight()*3+posBar1.GetHeight()*1/4, 24);
					Utils.drawString(ApplicationData.defaultFont.encodeDynamicString("2.")+kart.getNick()
							, PosX-posBar1.GetWidth(), ApplicationData.screenHeight*2/100+posBar1.GetHeight()*3+posBar1.GetHeight()*1/4, 20  ,1);
					
					kart = (Kart)Engine.players.elementAt(2);
					Graphic2D.DrawImage(posBar1, PosX-posBar1.GetHeight(), ApplicationData.screenHeight*2/100+posBar1.GetHeight()*4+posBar1.GetHeight()*2/4, 24);
					Utils.drawString(ApplicationData.defaultFont.encodeDynamicString("3.")+kart.getNick()
							, PosX-posBar1.GetWidth(), ApplicationData.screenHeight*2/100+posBar1.GetHeight()*4+posBar1.GetHeight()*2/4, 20  ,1);
					
					kart = (Kart)Engine.players.elementAt(3);
					Graphic2D.DrawImage(posBar1, PosX-posBar1.GetHeight(), ApplicationData.screenHeight*2/100+posBar1.GetHeight()*5+posBar1.GetHeight()*3/4, 24);
					Utils.drawString(ApplicationData.defaultFont.encodeDynamicString("4.")+kart.getNick()
							, PosX-posBar1.GetWidth(), ApplicationData.screenHeight*2/100+posBar1.GetHeight()*5+posBar1.GetHeight()*3/4, 20  ,1);
			}
		}
	}

	/* Auxiliary methods ********************************************************/
	public static String formatTimeAsc(long t) {
		// The exact value 99999999 is rendered as a single dash instead of a time.
		if (t == 99999999) {
			return "-";
		}

		// Builds minutes:seconds:centiseconds, zero-padded to two digits each. For example, 83456
		// gives 1 min, 23 s, 45 cs, which is "01:23:45". Minutes are not capped, so 100 or more
		// prints three digits.
		StringBuffer s = new StringBuffer();

		long sec = t / 1000;
		long mins = sec / 60;
		sec %= 60;

		long centi = (t % 1000) / 10;
		if (mins < 10) {
			s.append(0);
		}
		s.append(mins);
		s.append(":");
		if (sec < 10) {
			s.append(0);
		}
		s.append(sec);
		s.append(":");
		if (centi < 10) {
			s.append(0);
		}
		s.append(centi);

		return s.toString();
	}
	
	public static void initializeLargeResources(){
		Log.DEBUG_LOG(16, "Initializing HUD large resources");
		// Widths are measured with the default font, which must already be set up when this runs.
		timeStringMaxW = Utils.stringWidth(ApplicationData.defaultFont.encodeDynamicString("00:00:00 "), 0);
		lapsMaxW = Utils.stringWidth(ApplicationData.defaultFont.encodeDynamicString("0000"), 0);

	}
	
	public static void initializeSmallResources(){
		Log.DEBUG_LOG(	16, "Initializing HUD small resources");
		splitPitstopText = Utils.splitText(	ApplicationData.lp.getTranslatedString(Options.languageID, "ID_PITSTOP_TEXT"), 												
												ApplicationData.defaultFont.encodeDynamicString("+"), 
												(ApplicationData.screenWidth)*3/4, 
												0);
		// All loads share one try block. The first exception stops the remaining loads and is only
		// logged, so every texture after it stays at its previous value.
		try {
				nitroDiod = TextureManager.CreateAndroidTexture( "/hud_diod.png" );
				hud_background = TextureManager.CreateAndroidTexture( "/hud_bg.png");
				timerIcon = TextureManager.CreateAndroidTexture( "/time_ico.png" );
				posIcon = TextureManager.CreateAndroidTexture( "/ico_pos.png" );
				timerIconWhite = TextureManager.CreateAndroidTexture( "/ico_timeWhite.png" );
				lapsIconWhite = TextureManager.CreateAndroidTexture( "/ico_trackWhite.png");
				posDigits = TextureManager.CreateAndroidTexture("/hud_posDigits.png");
				speedDigits= TextureManager.CreateAndroidTexture("/hud_speedDigits.png");
				pitstopBar = TextureManager.CreateAndroidTexture("/pitstop_bar.png");
			diods = new CGAndroidTexture[2];
			diods[0] = TextureManager.CreateAndroidTexture("/light_off.png");
			diods[1] = TextureManager.CreateAndroidTexture("/light_on.png");
			
			mphTex = TextureManager.CreateAndroidTexture("/mph.png");
			
			boxBG = TextureManager.CreateAndroidTexture("/box_bg.png");
			nitroIcon = TextureManager.CreateAndroidTexture("/nitro_ico.png");
			nitroBar = TextureManager.CreateAndroidTexture("/nitro_bar.png");
			nitroBG = TextureManager.CreateAndroidTexture("/nitro_bg.png");
			
			slash =  TextureManager.CreateAndroidTexture("/hud/slash.png");
			lapsTable =  TextureManager.CreateAndroidTexture("/hud/lap_table.png");
			lapsIcon =  TextureManager.CreateAndroidTexture("/hud/lap_ico.png");
			posTable = TextureManager.CreateAndroidTexture("/hud/pos_table.png");
			posIcon = TextureManager.CreateAndroidTexture("/hud/pos_ico.png");
			posBar1 = TextureManager.CreateAndroidTexture("/hud/player_bar.png");
			posBar2 = TextureManager.CreateAndroidTexture("/hud/oponent_bar.png");
			nitroIconFull =TextureManager.CreateAndroidTexture("/hud/boost_ico_full.png");
			redFillBar = TextureManager.CreateAndroidTexture("/hud/boost_bar_red.png");
			redNitroButton = TextureManager.CreateAndroidTexture("/hud/boost_full_red.png");

			
			// Loads one image per slot, from files named 1 to 19.
			for (int i=0; i<numbers.length; i++) {
				numbers[i] = TextureManager.CreateAndroidTexture("/hud/"+(i+1)+".png");
				}
			
		} catch (Exception e) {
			Log.DEBUG_LOG(4, "Failed loading HUD small resources!");
		}
		
	}
	/**
	 * Latch set when the level passes 0.98 and cleared only at 0.01 or below. It changes only when
	 * isNitroFull is called.
	 */
	static boolean isFull = false;
	/**
	 * Returns whether the level is above 0.98 and, as a side effect, updates the isFull latch.
	 * Callers that only want the answer still move the latch.
	 */
	public static boolean isNitroFull(){
		if(nitroLevel>0.98f){
			isFull=true;
		}
		if(nitroLevel<=0.01f){
			isFull = false;
		}
		return nitroLevel>0.98f;
	}
	
	/**
	 * Clears per-race display state. numLaps and numLapsMax are left as they are.
	 */
	public static void reset() {
		speedValue = 0.0f;
		speedBar = 0.0f;

		// -1 makes drawPos look the position up from the player order on its next draw.
		position = -1;
		nitroLevel = 0.0f;
		nitro2Level = 0.0f;

		setCurrentTime(0L);
		// The best-time string is cleared right after, so it ends empty even when this call
		// re-encoded it.
		setBestTime(0L);
		bestTimeString = "";
		time = 0;
	}

	/**
	 * Re-encodes only on change. For example, 61500 becomes "01:01:50".
	 */
	public static void setBestTime(final long time) {
		if ( _lastBestTime != time )
		{
			_lastBestTime = time;
			bestTimeString = ApplicationData.defaultFont.encodeDynamicString( formatTimeAsc( time ) );
		}
	}

	public static void setCurrentTime(final long time) {
		_currentTime = time;
	}

	public static void setNitro2Level(final float level) {
		nitro2Level = level;
	}

	public static void setNitroLevel(final float level) {
		nitroLevel = level;
	}

	/**
	 * Negative laps are clamped to 0. The text shows min(laps + 1, max) over max: laps 2, max 3
	 * gives "3/3", and laps 5, max 3 also gives "3/3".
	 */
	public static void setNumLaps(final int laps, final int maxLaps) {
		if ( laps != numLaps || maxLaps != numLapsMax )
		{
			int lapsClamped = (laps < 0 ? 0 : laps );
			lapsString = ApplicationData.defaultFont.encodeDynamicString( Math.min( lapsClamped + 1, maxLaps ) + "/" + maxLaps );
			numLaps = lapsClamped;
			numLapsMax = maxLaps;
		}
	}

	public static void setPosition(final int pos) {
		if ( position != pos )
		{
			// The total shown is the fixed 20, whatever the field size. The position field is
			// stored even when unchanged.
			positionString = ApplicationData.defaultFont.encodeDynamicString( ( pos + 1 ) + "/20" );
		}
		position = pos;
	}

	/**
	 * fract drives the needle angle and speed drives the printed number, so the two may differ.
	 */
	public static void setSpeedValue(final float fract, final float speed) {
		speedValue = speed;	
		speedBar = fract;

	}

	public static void update(float frameTime) {
		time += frameTime;
		// Exact equality with 1.0 is required, so a level of 0.999 keeps the flash timer at zero.
		if ( nitroLevel == 1.0f )
		{
			nitroReadyFlashTime += frameTime;
		}
		else
		{
			nitroReadyFlashTime = 0.0f;
		}
		boostCostPosY -= frameTime;

		// The speed is negated, so forward speed turns wheelFrameFloat downward.
		float deltaSpeed = (-1) * Engine.getLocalPlayer().speed;
		wheelFrameFloat +=  (deltaSpeed * frameTime * WHEEL_ROTATION_MULTIPLAYER);
	}
}
