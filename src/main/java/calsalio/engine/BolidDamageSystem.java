/*
 * Tracks damage on five car parts and turns it into a single fraction and a HUD picture. Each
 * DamagablePart counts hits from 0 to 6 and maps the count to a WHITE, YELLOW or RED state.
 * getDamageFactor sums four of those counts. drawDamageSystemHUD paints a car outline with colored
 * overlays for damaged parts, plus a bar for the local player's tyre durability. Textures are
 * loaded by init, which the constructor runs. Getters hand out the live part objects, so damage
 * added through them is what the factor and the HUD see.
 */
package calsalio.engine;

import calsalio.core.ApplicationData;
import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.Graphic2D;
import calsalio.graphic2d.TextureManager;

public class BolidDamageSystem {
	private CGAndroidTexture body;
	private CGAndroidTexture bumpYellow;
	private CGAndroidTexture bumpRed;
	private CGAndroidTexture leftWF;
	private CGAndroidTexture leftWFRed;
	private CGAndroidTexture rightWFYellow;
	private CGAndroidTexture rightWFRed;
	private CGAndroidTexture lrWBYellow;
	private CGAndroidTexture lrWBRed;
	
	private CGAndroidTexture damageBar;
	private CGAndroidTexture damageBarFill;
	
	/**
	 * Divided by 6 per hit in getDamageFactor, so one part at full damage (6 hits) contributes
	 * 0.25.
	 */
	private final float FAKTOR_X = 0.25f;
	
	/**
	 * Constructor arguments are the YELLOW and RED multipliers returned by getCurrentDamageFactor;
	 * the back wheels get the lowest pair.
	 */
	private DamagablePart front = new DamagablePart(0.985f, 0.975f);
	private DamagablePart middle = new DamagablePart(0.985f, 0.960f);
	private DamagablePart leftAndRightBackWheel = new DamagablePart(0.975f, 0.950f);
	private DamagablePart frontLeftWheel = new DamagablePart(0.985f, 0.965f);
	private DamagablePart frontRightWheel = new DamagablePart(0.985f, 0.965f);
	
	public BolidDamageSystem() {
		init();
	}
	
	/**
	 * Returns (0.25/6) times the summed hit counts of the front, both front wheels and the back
	 * wheels; middle is not counted. Example: front at 3 hits and the others at 0 leaves f at
	 * 0.875, so 0.125 is returned; every counted part at 6 hits returns 1.0.
	 */
	public float getDamageFactor() {
			float f = 1.0f;
			f -= (FAKTOR_X / 6.0f) * front.getCurrentDamage();
			f -= (FAKTOR_X / 6.0f) * frontLeftWheel.getCurrentDamage();
			f -= (FAKTOR_X / 6.0f) * frontRightWheel.getCurrentDamage();
			f -= (FAKTOR_X / 6.0f) * leftAndRightBackWheel.getCurrentDamage();
		
		return 1.0f - f;
	}
	
	public void drawDamageSystemHUD() {
		// Multiplying before dividing keeps the integer percentage from truncating to zero. Widths
		// 320, 400 and 480 get their own left offset, e.g. 320*74/100 = 236 instead of 256.
		int startX = ApplicationData.screenWidth * 80 / 100;
		int startY = ApplicationData.screenHeight * 88 / 100;
		if(ApplicationData.screenWidth == 320) {
			startX = ApplicationData.screenWidth * 74 / 100;
		} else if(ApplicationData.screenWidth == 400) {
			startX = ApplicationData.screenWidth * 72 / 100;
		} else if(ApplicationData.screenWidth == 480) {
			startX = ApplicationData.screenWidth * 77 / 100;
		}
		
		// The outline is drawn first so the part overlays land on top of it at the same point.
		Graphic2D.DrawImage(body, startX, startY, 3);
		
		// Undamaged (WHITE) parts get no overlay; YELLOW and RED choose between the two textures
		// for that part.
		if(front.getCurrentState() != DamageState.WHITE) {
			// The bumper overlay is placed half the body height above the body's y and uses a
			// different anchor value than the other overlays.
			Graphic2D.DrawImage(
					front.getCurrentState() == DamageState.YELLOW ? 
					bumpYellow : bumpRed, 
					startX, 
					startY - body.GetHeight() / 2, 
					17);
		}
		
		if(this.frontLeftWheel.getCurrentState() != DamageState.WHITE) {
			Graphic2D.DrawImage(this.frontLeftWheel.getCurrentState() == DamageState.YELLOW ? leftWF : leftWFRed, startX, startY, 3);
		}
		
		if(this.frontRightWheel.getCurrentState() != DamageState.WHITE) {
			Graphic2D.DrawImage(this.frontRightWheel.getCurrentState() == DamageState.YELLOW ? rightWFYellow : rightWFRed, startX, startY, 3);
		}
		
		if(this.leftAndRightBackWheel.getCurrentState() != DamageState.WHITE) {
			Graphic2D.DrawImage(this.leftAndRightBackWheel.getCurrentState() == DamageState.YELLOW ? lrWBYellow : lrWBRed, startX, startY, 3);
		}
		
		// ---------------- now draw health bar
		startX = ApplicationData.screenWidth * 70 / 100;
		startY = ApplicationData.screenHeight * 88 / 100;
		// The bar has its own offsets; unlike the car picture, width 480 keeps the default 70%.
		if(ApplicationData.screenWidth == 320) {
			startX = ApplicationData.screenWidth * 67 / 100;
		} else if(ApplicationData.screenWidth == 400) {
			startX = ApplicationData.screenWidth * 66 / 100;
		}
		
		// get current tyre durability.
		int dur = Engine.getLocalPlayer().getTyreDurability();
		// Fill height scales with durability as a percent. For example, a 50-pixel fill at 40
		// gives 50*40/100 = 20 rows, and 0 gives an empty region.
		int imgDur = damageBarFill.GetHeight() * dur / 100;
		
		Graphic2D.DrawImage(damageBar, startX, startY, 3);
		// Only the top imgDur rows of the fill texture are copied, placed one pixel left of the
		// bar and shifted from its y by half the fill height minus 2.
		Graphic2D.DrawRegion(
				damageBarFill, 
				0, 
				0, 
				damageBarFill.GetWidth(), 
				imgDur, 
				1,
				startX - 1, 
				startY - 2 + damageBarFill.GetHeight() / 2, 
				33);
	}
	
	/**
	 * Returns the shared part object, so addDamage or repairOne called on it changes what
	 * getDamageFactor and the HUD report.
	 */
	public DamagablePart getFrontRightWheelPart() {
		return frontRightWheel;
	}
	
	public DamagablePart getFrontLeftWheelPart() {
		return frontLeftWheel;
	}
	
	public DamagablePart getFrontPart() {
		return front;
	}
	
	public DamagablePart getLeftAndRightBackWheelPart() {
		return leftAndRightBackWheel;
	}
	
	public DamagablePart getMiddlePart() {
		return middle;
	}
	
	/**
	 * Run from the constructor; loads both the per-part overlays and the bar textures that
	 * drawDamageSystemHUD reads.
	 */
	public void init() {
		this.body = TextureManager.CreateAndroidTexture("/damage/car_body.png");
		this.bumpYellow = TextureManager.CreateAndroidTexture("/damage/car_bump_mid.png");
		this.bumpRed = TextureManager.CreateAndroidTexture("/damage/car_bump_red.png");
		this.leftWF = TextureManager.CreateAndroidTexture("/damage/car_f_l_mid.png");
		this.leftWFRed = TextureManager.CreateAndroidTexture("/damage/car_f_l_red.png");
		this.rightWFYellow = TextureManager.CreateAndroidTexture("/damage/car_f_r_mid.png");
		this.rightWFRed = TextureManager.CreateAndroidTexture("/damage/car_f_r_red.png");
		this.lrWBYellow = TextureManager.CreateAndroidTexture("/damage/car_r_mid.png");
		this.lrWBRed = TextureManager.CreateAndroidTexture("/damage/car_r_red.png");
		
		this.damageBar = TextureManager.CreateAndroidTexture("/damage/damage_bar.png");
		this.damageBarFill = TextureManager.CreateAndroidTexture("/damage/damage_bar_fill.png");
	}
	
	/**
	 * Resets every part, middle included, to 0 hits and WHITE.
	 */
	public void repairAll() {
		front.repair();
		middle.repair();
		frontLeftWheel.repair();
		frontRightWheel.repair();
		leftAndRightBackWheel.repair();
	}
	
	/**
	 * Swaps in another part object, so references obtained earlier from the getter no longer
	 * affect this system.
	 */
	public void setForntRightWheelPart(DamagablePart frontRightWheel) {
		this.frontRightWheel = frontRightWheel;
	}
	
	public void setFrontLeftWheelPart(DamagablePart frontLeftWheel) {
		this.frontLeftWheel = frontLeftWheel;
	}
	
	public void setFrontPart(DamagablePart front) {
		this.front = front;
	}
	
	public void setLeftAndRightBackWheelPart(
			DamagablePart leftAndRightBackWheel) {
		this.leftAndRightBackWheel = leftAndRightBackWheel;
	}
	
	public void setMiddlePart(DamagablePart middle) {
		this.middle = middle;
	}
	
	/**
	 * Hit counter for one car region with three display states: 0-2 hits are WHITE, 3-5 are
	 * YELLOW, and 6 is RED.
	 */
	class DamagablePart {
		private int damage = 0;
		
		DamageState state = DamageState.WHITE;
		private final int yellowTreshold = 3;
		private final int redTreshold = 6;
		
		private final float damageFactorWhite = 1.0f;
		private float damageFactorRed;
		private float damageFactorYellow;
		
		public DamagablePart(float dmgFactorYellow, float dmgFactorRed) {
			this.damageFactorRed = dmgFactorRed;
			this.damageFactorYellow = dmgFactorYellow;
		}
		
		public void addDamage() {
			// Hits past 6 are ignored, so the count never exceeds redTreshold and the state stays
			// RED.
			if(this.damage < 6) { 
				this.damage++;
				
				if(this.damage < yellowTreshold) {
					state = DamageState.WHITE;
				} else if(this.damage >= yellowTreshold && this.damage < redTreshold) {
					state = DamageState.YELLOW;
				} else if(this.damage >= redTreshold) {
					state = DamageState.RED;
				}
			}
		}
		
		public int getCurrentDamage() {
			return this.damage;
		}
		
		/**
		 * Picks the multiplier by state, not by hit count, so 3 hits and 5 hits return the same
		 * YELLOW value.
		 */
		public float getCurrentDamageFactor() {
			float f = 1.0f;
			
			if(state == DamageState.WHITE) {
				f = damageFactorWhite;
			} else if(state == DamageState.YELLOW) {
				f = damageFactorYellow;
			} else if(state == DamageState.RED) {
				f = damageFactorRed;
			}
			
			return f;
		}
		
		public DamageState getCurrentState() {
			return state;
		}
		
		public void repair() {
			this.damage = 0;
			this.state = DamageState.WHITE;
		}
		
		/**
		 * Removes a single hit and recomputes the state. Dropping from 6 to 5 turns RED into
		 * YELLOW, and at 0 nothing changes.
		 */
		public void repairOne() {
			if(this.damage > 0) {
				this.damage--;
				
				if(this.damage < yellowTreshold) {
					state = DamageState.WHITE;
				} else if(this.damage < redTreshold) {
					state = DamageState.YELLOW;
				}
			}
		}
	}
}
