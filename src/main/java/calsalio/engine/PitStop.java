/*
 * Runs the pit stop pop-up as a state machine driven by Step(elapsed). Start sets state 1. The
 * first Step turns tyre wear and part damage into a repair time and resets the fill bar. In state
 * 1 the bar grows on each Step until it spans the fill image, and the panel then shows "go" for
 * timeToDrawGo. State 3 resets everything, clears isNotActivatePitStop and switches to camera 1.
 * Step returns 0 on the step that enters the go stage and on the finishing step; otherwise it
 * draws and returns 1.
 */
package calsalio.engine;

import android.util.Log;
import android.widget.Toast;

import calsalio.core.ApplicationData;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.Graphic2D;
import calsalio.graphic2d.TextureManager;

import com.mitevik.championshipracing2013.AppActivity;

/**
 * Pop-up pitstop panel<br>
 * uses: PitStopGame abstract<br>
 * 
 * Pitstop states: 0 - inactive, 1 - repairing, 3 - finished, PITSTOP_STATE_DRAWGO - draw "go"
 *
 */

public class PitStop extends PitStopGame {
	/**
	 * A state value kept apart from 0 to 3.
	 */
	public static int PITSTOP_STATE_DRAWGO = 0x4E;
	float startDrawGoTime = 0;

	protected boolean isInitDamages = false;

	int offset = 0;

	int sumOfDamages = 0;

	int amountOfSecondNeededToRapairCar = 0;
	final int avPoints = 5;

	/**
	 * Compared with differences of m_nCurrentTime, so it uses the same units as Step's argument.
	 */
	final int timeToDrawGo = 750;

	protected CGAndroidTexture  bar,fill ,stop,go, drawImage;

	public PitStop()

	{
		try {
			bar = TextureManager.CreateAndroidTexture("/pitstop_bg.png");
			fill = TextureManager.CreateAndroidTexture("/pitstop_fill.png");
			stop= TextureManager.CreateAndroidTexture("/pit/stop.png");
			go= TextureManager.CreateAndroidTexture("/pit/go.png");
		} catch (Exception e) {
			// On failure a Toast shows the error and construction goes on; drawImage then gets
			// whatever stop holds.
			Toast.makeText(AppActivity.context, "Texture load error" + e.getMessage(), Toast.LENGTH_LONG).show();
		}
		
		drawImage = stop;
	}

	@Override
	public void Event() {
	}

	@Override
	public void Start() {
		this.pitStopState = 1;

		this.m_nCurrentTime = 0;
		 
	}

	@Override
	public int Step(int step) {

		int ret = 0;
		m_nCurrentTime += step;

		// Damages are read once per pit stop; state 3 clears the flag so the next stop reads them
		// again.
		if (!isInitDamages) {
			initDamages();
 		}

		if (pitStopState == 1){
			if (offset >= fill.GetWidth()) {
				startDrawGoTime = m_nCurrentTime;
				pitStopState = PITSTOP_STATE_DRAWGO;
				return ret;
			} else if ((pitStopState == 2 || pitStopState == 1)) {
				calculateOffset();
			}
		}else  if (pitStopState == PITSTOP_STATE_DRAWGO) {
			drawImage = go;

			if ((m_nCurrentTime - startDrawGoTime) > timeToDrawGo) {
				pitStopState = 3;
			}
		}else if (pitStopState == 3) {
			m_nCurrentTime = 0;
			isInitDamages = false;

			this.pitStopState = 0;
			isNotActivatePitStop = false;
			
			CameraManager.setActiveCamera(1);
			
			return ret;
		}

		draw();
		return 1;
	}

	public void calculateOffset() {
		// The increment is per Step call, not per elapsed time, with integer division and at least
		// 1 pixel. Example: width 500 and 2 seconds gives 500/2/25 = 10 pixels; width 200 and 10
		// seconds gives 0, raised to 1.
		int stepPix = Math.max(1, (fill.GetWidth() / amountOfSecondNeededToRapairCar) / 25);
		offset += stepPix;
	}

	void draw() {
		Graphic2D.DrawImage(bar, ApplicationData.screenWidth/2,ApplicationData.screenHeight/2,
				3);
		
		
		// A 400-pixel-wide screen puts the stop/go image 5 pixels below centre; other screens use
		// four font spacings.
		if (ApplicationData.screenWidth == 400) {
			Graphic2D.DrawImage(drawImage, ApplicationData.screenWidth/2, ApplicationData.screenHeight/2 +5,
					17);	
		}else{
		Graphic2D.DrawImage(drawImage, ApplicationData.screenWidth/2, ApplicationData.screenHeight/2 +ApplicationData.defaultFont.getFontSpacing()*4,
				17);
		}
				
		// Only columns 0 to offset of the fill image are copied, so the bar fills from left to
		// right.
		Graphic2D.DrawRegion(fill, 0, 0, offset,
				fill.GetHeight(), 0, ApplicationData.screenWidth/2 - fill.GetWidth()/2, ApplicationData.screenHeight/2 - 4,
				36);
	}

	protected void initDamages() {
		sumOfDamages = 0;
		offset = 0;
		// Example: durability 70 gives 30, and part damages of 10, 0, 5 and 5 bring the total to
		// 50, so 50*4/5 = 40 seconds.
		sumOfDamages = 100 - Engine.getLocalPlayer().getTyreDurability();
		
		// The local player must be a HumanKart, or this cast throws ClassCastException.
		HumanKart player = (HumanKart)Engine.getLocalPlayer();

		sumOfDamages += player.getBolidDamageSystem().getFrontPart().getCurrentDamage();
		sumOfDamages += player.getBolidDamageSystem().getFrontLeftWheelPart().getCurrentDamage();
		sumOfDamages += player.getBolidDamageSystem().getFrontRightWheelPart().getCurrentDamage();
		sumOfDamages += player.getBolidDamageSystem().getLeftAndRightBackWheelPart().getCurrentDamage();

		amountOfSecondNeededToRapairCar = (sumOfDamages * 4) / 5;

		// Keeps the repair time at 2 or more, which also keeps the divisor in calculateOffset
		// above zero.
		if (amountOfSecondNeededToRapairCar < 2)
			amountOfSecondNeededToRapairCar = 2;
		Log.i("", "PIT STOP needed seconds = " + amountOfSecondNeededToRapairCar);

		isInitDamages = true;
		
		drawImage = stop;

	}

	/**
	 * Restores one unit of tyre durability and always returns false.
	 */
	boolean reapirTireDuration() {
		Engine.getLocalPlayer().repairTyreDurabilityOne();
		return false;
	}
}
