/*
 * Runs the locally controlled kart once per frame. onUpdate does the base update, timers, engine
 * pitch, pit-stop and tutorial checks, then calls processControls to turn input into rotation and
 * speed, refreshes the HUD, and computes the next position. It then resolves contact with other
 * karts and road edges, commits the move, records a replay frame and updates nitro and tyre wear.
 * Speed is negative when moving forward, so most formulas negate it. Collision damage goes into
 * BolidDamageSystem, whose damage factor scales acceleration, turning, braking and top speed on
 * the next processControls call.
 */
package calsalio.engine;

import calsalio.core.ApplicationData;
import calsalio.gui.Career;
import calsalio.gui.Game;
import calsalio.gui.SelectGameMode;
import calsalio.gui.TutorialScreen;

import com.mitevik.championshipracing2013.Application;
import com.mitevik.championshipracing2013.CSSoundEngine;
import com.mitevik.championshipracing2013.Options;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;

public class HumanKart extends Kart
{    
    
    /**
     * Multiplies the raw accelerometer Y reading to get the steering axis value.
     */
    private static final float ACCELEROMETER_SENSITIVITY = 10;
    private static final float ACCELEROMETER_THRESHOLD   = 6;
    /**
     * Axis values beyond plus or minus 2 times this count as steering; smaller tilts are a dead
     * zone.
     */
    private static final float TURN_SENSITIVITY  = 1;
    /**
     * Milliseconds written to breakDownTimeAllowed after a kart collision, during which braking to
     * a stop is refused.
     */
    private static final long  NO_STOP_AFTER_COLLISION    = 3000;
    /**
     * Seconds written to stopAfterCollision; processControls adds no forward acceleration while
     * that timer is above zero.
     */
    private static final float STOP_AFTER_COLLISION       = 0.3f;
    private static final float FINISH_DECELERATION_FACTOR = 0.2f;
    /**
     * Compared against squared distance, so karts within a radius of 1.0 of each other collide.
     */
    private static final float BOT_COLLISION_MIN_DISTANCE = 1.0f;
    /**
     * Threshold on the dot product of heading and unit separation; above it this kart is the one
     * slowed.
     */
    private static final float DOT_TOLLERANCE = 0.2f;
    /**
     * Off the road, forward speed is raised to at least 0.3 in magnitude unless brake is held.
     */
    private static final float MIN_SPEED_OUTSIDE_TRACK = -0.3f;
    /**
     * Scales top speed in processControls; 1.0 leaves it unchanged.
     */
    public static float debugVMaxSlowDown = 1.0f;
    /**
     * Fill level from 0 to 1; updateNitro refills it while nitroLaunched is false and drains it
     * while true.
     */
    private float    nitroLevel    = 0.0f;
    private boolean  nitroLaunched = false;
    /**
     * Recomputed each onUpdate from breakDownTimeAllowed; processControls brakes only while this
     * is true.
     */
    private boolean  breakDownAllowed = true;
    private long breakDownTimeAllowed =  0;

    private float nitro2Level    = 0.0f;
    private boolean  nitro2Launched = false;
    
    /**
     * Seconds of uninterrupted left or right steering; reset to 0 on any frame without steering.
     */
    private float turnSteerTime = 0;
    private float noSteerTime = 0;
    static final float SPEED_TO_FALL_FACTOR =  0.5f;
    private float totalGameTime = 0;
    private float lastCollisionTime = 0;
    
    public static final float MAX_BODY_USAGE = 100;
    private float bodyDamage = MAX_BODY_USAGE;
    protected BolidDamageSystem damageSystem = new BolidDamageSystem();

    private Random rnd = new Random();
    
    /**
     * Part codes for addBodyDamage; each value maps to one BolidDamageSystem part in its switch.
     */
    private final int DAMAGE_FRONT = 666;
    private final int DAMAGE_LEFT  = 667;
    private final int DAMAGE_RIGHT = 668;
    private final int DAMAGE_LEFT_RIGHT = 669;
    
    public HumanKart() 
    {   
        final int handlingIndex = Career.getKart(Career.currentKart).getHandlingLevel() + 1; 
    }

    private void addBodyDamage(final int damagePart)
    {
        // nextInt(5) yields 0 to 4. A 0 redirects the hit to the back wheels and a 3 drops it, so
        // the requested part is hit for 1, 2 or 4. For DAMAGE_FRONT that is 3 in 5 front, 1 in 5
        // back wheels and 1 in 5 nothing. An unknown code matches no case and does nothing.
        final int resiliencyFactor = 5;
        final int newDamage = rnd.nextInt(resiliencyFactor);
        int damagePart2 = damagePart;
        if (newDamage == 0)
        {
             damagePart2 = DAMAGE_LEFT_RIGHT;
        }

        if (newDamage != 3)
        {
            switch (damagePart2)
            {
                case DAMAGE_FRONT:
                    damageSystem.getFrontPart().addDamage();
                    break;
                case DAMAGE_LEFT:
                    damageSystem.getFrontLeftWheelPart().addDamage();
                    break;
                case DAMAGE_RIGHT:
                    damageSystem.getFrontRightWheelPart().addDamage();
                    break;
                case DAMAGE_LEFT_RIGHT:
                    damageSystem.getLeftAndRightBackWheelPart().addDamage();
                    break;
                    
            }        
        }
    }
    private void applyVibrationIfOutsideTheRoad(final float deltaTime)
    {
        int vibrationTime = 0;
        final float SAFE_ZONE = 0.25f;
        // leftRightFactor is the lateral position across the road band; below 0.25 or above 0.75
        // counts as off the safe zone.
        if ((leftRightFactor < SAFE_ZONE) || (leftRightFactor > (1 - SAFE_ZONE)))
        {
            vibrationTime = 20;
        }
        if (vibrationTime != 0)
        {
            Application.vibrate(vibrationTime);
        }
    }
    // Keeps the new rotation only while its orientation to the road stays below 0.3
    private float clampRotationAngle(float currentRotation,  float newRotation, final int naviPoint)
    {
        // A rejected angle falls back to currentRotation, so callers pass the rotation from before
        // the frame's changes. A NaN orientation also fails the test and reverts.
        if (!(Road.getCarToRoadOrientation(newRotation, naviPoint) < 0.3))
        {
            newRotation = currentRotation;
        }        
        return newRotation;
    }

    private float getRotFactor(float t)
    {
        // The factor ramps linearly within 0.25 of either band edge and is floored at 0.6. For
        // example, t=0.2 gives 0.8, and t=0.1 gives 0.4, which is raised to 0.6. Mid-road returns
        // exactly 1.
        float rotFactor = 1.0f;
        final float rotThreshold = 0.25f;
        if (t < rotThreshold)
        {
            rotFactor = t / rotThreshold;
        }
        else if (t > (1.0f - rotThreshold))
        {
            rotFactor = (1.0f - t)/rotThreshold;
        }
        else
        {
            return rotFactor;
        }
        final float minFactor = 0.6f;
        rotFactor = rotFactor < minFactor ? minFactor : rotFactor;
        return rotFactor;
    }

    
    private final int getSkin()
    {
        return Career.currentKart * 10;
    }

    private float getSpeedAccFactor(float t)
    {
        // Returns 1 on the road interior. Within 0.1 of either edge it is 0.5 plus half the linear
        // ramp: t=0 gives 0.5 and t=0.05 gives 0.75. processControls treats any value below 1 as
        // being off the road.
        float factor = 1.0f;
        final float threshold = 0.1f;
        if (t < threshold)
        {
            factor = t / threshold;
        }
        else if (t > (1.0f - threshold))
        {
            factor = (1.0f - t)/threshold;
        }
        else
        {
            return factor;
        }
        final float minFactor = 0.5f;
        factor = minFactor + factor/2.0f;
        return factor;
    }

    private float getTimeToTurnFactor(float factor)
    {
        // Caps the given factor at 0.8; values at or below it pass through unchanged.
        final float threshold = 0.8f;
        if (factor > threshold)
        {
            if (turnSteerTime > 1.1f)
            {
              
            }
            factor = threshold;
        }
        return factor;
    }

    private void processControls(float deltaTime)
    {
        final CareerKart kart = Career.getKart(Career.currentKart);

        final float topSpeed = Career.getTopSpeed(kart.power);
        final float topAccel = Career.getTopAccel(kart.momentum);
        final float turning = Career.getTurning(kart.handling, -speed / topSpeed);
        final float breaking = Career.getBreaking(kart.handling);

        // Each multiplier is 1 - 0.1 × damage factor; for example, a damage factor of 2 cuts
        // acceleration, turning, braking and top speed to 80%.
        final float accDamage = 1 - 0.1f * damageSystem.getDamageFactor();
        final float steerDamage = 1 - 0.1f * damageSystem.getDamageFactor();
        final float turnDamage = 1 - 0.1f * damageSystem.getDamageFactor();
        final float brakingDamage = 1 - 0.1f * damageSystem.getDamageFactor();

        float acceleration = topAccel * accDamage;
        float turningAngle = turning * turnDamage;
        final float breakPower = breaking * brakingDamage;
        final float realTopSpeed = topSpeed * steerDamage * debugVMaxSlowDown;

        final float nitroBoost = 1.3f;
        // Nitro raises the speed cap by 30% for as long as nitroLaunched stays true.
        final float maxSpeed = nitroLaunched ? realTopSpeed * nitroBoost : realTopSpeed;
        // Acceleration tapers as speed nears the cap: at half of maxSpeed forward it is halved,
        // and past the cap it turns negative.
        final float acc = acceleration * (1 - -speed / maxSpeed);
        final float inverseSpeed = -maxSpeed;
        final float factor = 1;
        
        final float oldRotation = rotation;
        if (speed > 0)
        {
            turningAngle *= factor;
        }
        boolean left = false;
        boolean right = false;
        
        float tiltAngleScale = 1.0f;
        
        if (Options.inputDevice == Options.ACC_DEVICE && AndroidAccelerometer.getInstance().isActive() )
        {
            final float rotDivisor = 3.0f;
            // Accelerometer path: the tilt angle is stored and scales turn rate as |axis/33| ×
            // 1.35, so axis 22 turns at 0.9 times the base rate.
            float axisValue = AndroidAccelerometer.getInstance().getY() * ACCELEROMETER_SENSITIVITY; 
            humanTiltAngle = axisValue;
            
            final float maxTiltAngle = 33.0f;
            tiltAngleScale =  Math.abs(axisValue/maxTiltAngle) * 1.35f;
            
            if (axisValue < -2*TURN_SENSITIVITY)
            {
               left = true;
            }
            else if (axisValue > 2*TURN_SENSITIVITY)
            {
               right = true;
            }
            
            float restore = Math.abs(axisValue) / rotDivisor;

        }
        else
        {
            // Keyboard or touch path: left wins when both left and right are pressed.
            left = ApplicationData.isLeftPressed();

            if (!left)
            {
                right = ApplicationData.isRightPressed();
            }
        }
        
        if (left)
        {
            turnSteerTime+=deltaTime;
            // Rotation only changes while camera 1 is active and the kart is moving; left
            // decreases the angle and right increases it.
            if ((CameraManager.getActiveCamera() == 1) && (speed != 0))
            {
                rotation -= turningAngle * deltaTime * tiltAngleScale;
            }
            noSteerTime = 0;
            if (TutorialScreen.tutorialStatus > 0)
            {
                TutorialScreen.guardControlsLeftEvent();
            }
        }
        else if (right)
        {
            turnSteerTime+=deltaTime;
            if ((CameraManager.getActiveCamera() == 1) && (speed != 0))
            {              
                rotation += turningAngle * deltaTime * tiltAngleScale;
            }
            noSteerTime=0;
            if (TutorialScreen.tutorialStatus > 0)
            {
                TutorialScreen.guardControlsRightEvent();
            }
        }
        else
        {
            // With no steering, tiltFactor decays toward 0 at 1 per second and is clamped so it
            // never overshoots past 0.
            turnSteerTime=0;
            float tiltFactorSpeed = 1.0f;
            if (tiltFactor < 0)
            {
                tiltFactor+=tiltFactorSpeed * deltaTime;
                if (tiltFactor > 0)
                {
                    tiltFactor = 0;
                }
            }
            else if (tiltFactor > 0)
            {
                tiltFactor-=tiltFactorSpeed * deltaTime;
                if (tiltFactor < 0)
                {
                    tiltFactor = 0;
                }
            }

            if (!ApplicationData.isDownPressed())
            {
                ApplicationData.soundEngine.pauseSound(6);                     
            }

        }
        tiltAngle = tiltFactor * 30.0f;

        // Reverts this frame's steering if the new heading would turn too far from the road
        // direction.
        rotation = clampRotationAngle(oldRotation, rotation, currentNaviPoint);
        

        
        // Throttle and brake act only until the local kart has finished all laps.
        if (numFinishedLaps < Engine.maxNumLaps)
        {
            boolean speedBreak = false;
            // Braking needs brake held and no collision in the last NO_STOP_AFTER_COLLISION
            // milliseconds; speed below 0.1 holds for any forward motion.
            if (ApplicationData.isDownPressed() && speed < 0.1f)
            {
            	if (breakDownAllowed)
                {
                    speedBreak = true;
                    if (TutorialScreen.tutorialStatus > 0)
                    {
                        TutorialScreen.guardControlsBreakEvent();
                    }
                }
            }
            if (Engine.isInPitstopHard())
            {
            	rotation = 0;
            }
            if (!speedBreak)
            {
                // Off-road branch: braking force pulls speed toward zero in proportion to 1 -
                // rotFactor. Without brake held, forward speed is then kept at least 0.3 in
                // magnitude, and any reverse value is clamped to 0.
                final float rotFactor = getSpeedAccFactor(leftRightFactor);
                if (rotFactor < 1.0f)
                {   
                    speed += (1 - rotFactor) * breakPower * deltaTime;
                    if ( (speed > MIN_SPEED_OUTSIDE_TRACK)  )
                    {
                    	if (!ApplicationData.isDownPressed())
                       speed = MIN_SPEED_OUTSIDE_TRACK;
                    }
                    
                    if (speed > 0)
                    {
                        speed = 0;
                    }                    
                }
                else
                if (stopAfterCollision <= 0)
                {
                    // Faster than the cap, for example right after nitro ends. With no steering
                    // keys held, a quarter of the excess is removed each frame: speed -4 with cap
                    // -3 becomes -3.75. While steering, acc is negative here, so the subtraction
                    // also slows the kart.
                    if (speed < inverseSpeed)
                    {
                        if ( !ApplicationData.isLeftPressed() && !ApplicationData.isRightPressed())
                        {
                            speed += (inverseSpeed - speed) / 4;
                        }
                        else
                        {
                            final float accScale = 0.5f;
                            speed -= (acc - Career.getTopAccel(kart.momentum)*accScale) * deltaTime;
                        }
                    }
                    else
                    {
                        speed -= acc * deltaTime;
                    }
                }
            }
            else
            {
                final float breakFactor = 1.0f;
                // Brake moves speed toward zero. Event 10 fires while forward speed is still above
                // 0.2. A positive result becomes 0.01, which the next onUpdate clamps back to just
                // below zero.
                speed += breakPower * deltaTime * breakFactor;
                if ((speed < -0.2f))
                {
                    ApplicationData.soundEngine.onGameEvent(10, null);
                }
                if (speed > 0)
                {
                    speed = 0.01f;
                }
            }

            HUD.setCurrentTime(getAbsoluteLapTime());
        }
        applyVibrationIfOutsideTheRoad(deltaTime);
    }

    private final void setHud()
    {
        HUD.setBestTime(getBestLapTime());

        // Both arguments reduce to forward speed as a fraction of Career.absoluteMaxSpeed.
        HUD.setSpeedValue(speed / -Career.absoluteMaxSpeed, -speed / Career.absoluteMaxSpeed);

        // Race position is this player's index in Engine.players.
        HUD.setPosition(Engine.players.indexOf(Engine.getLocalPlayer()));
        HUD.setNumLaps(numFinishedLaps, Engine.maxNumLaps);
        HUD.setNitroLevel(nitroLevel);
        HUD.setNitro2Level(nitro2Level);
    }

    /**
     * Per-second fill and drain rates, indexed by the kart's nitro upgrade level plus one, wrapped
     * by array length. Upgrade 0 uses index 1: filling at 0.07 per second takes about 14 s, and
     * draining at 0.17 per second lasts about 6 s.
     */
    private float[] nitroFillIn  = {0.05f, 0.07f,  0.09f, 0.1f, 0.11f};
    private float[] nitroFillOut = {0.20f, 0.17f,  0.12f, 0.1f, 0.08f};

    private float[] nitro2FillIn  = {0.02f, 0.03f,  0.04f, 0.45f, 0.5f};
    private float[] nitro2FillOut = {0.3f, 0.27f,  0.24f, 0.21f, 0.17f};

    private void updateNitro(float deltaTime)
    {
        final CareerKart kart = Career.getKart(Career.currentKart);
        // This local shadows the nitroLevel field; the field is reached through this.
        final int nitroLevel = kart.getNitroLevel() + 1;
        float nitroIn = nitroFillIn[nitroLevel % nitroFillIn.length];
        float nitroOut = nitroFillOut[nitroLevel % nitroFillOut.length];

        if (!nitroLaunched)
        {
            // An overshoot past 1 from the previous refill step is clamped here, firing event 13
            // once when the bar becomes full.
            if (this.nitroLevel > 1)
            {
                ApplicationData.soundEngine.onGameEvent(13, null);
                this.nitroLevel = 1;
            }
            else if (this.nitroLevel < 1)
            {
                this.nitroLevel += nitroIn * deltaTime;
            }
        }
        else
        {
            // Draining ends the launch at zero or below, so refilling starts on the next call.
            this.nitroLevel -= nitroOut * deltaTime;
            if (this.nitroLevel <= 0)
            {
                nitroLaunched = false;
            }
        }
        // The touch request is consumed only when the bar is full; otherwise the flag stays set
        // until it can fire.
        if (Game.kersTouchKeyPressed && (this.nitroLevel >= 1))
        {
            Game.kersTouchKeyPressed = false;
            launchNitro();            
        }
    }

    public void ForceDamage(float damage)
    {
        bodyDamage = damage;
    }

    public void ForceFullNitro()
    {
        nitroLevel = 1;
        nitro2Level = 1;
    }
    /**
     * Track ID at which tyre wear was last counted.
     */
    int lastTrack = 0;

    protected final int calcTireDurability(int currentTrackID)
    {
        int newCurrentTrackID = currentTrackID;

        // Wear is 1 point each time the track ID advances by exactly 5 from lastTrack; for
        // example, lastTrack 10 and track 15 turn durability 80 into 79 and set lastTrack to 15.
        // Zero resets the reference, and a backward jump of more than 6 resynchronises it. Any
        // other step leaves lastTrack unchanged.
        int tyresLifetime = tyreDurability;

        if (newCurrentTrackID == Engine.gl.road.getNumTracks())
        {
        }
        else if (newCurrentTrackID == lastTrack)
        {
        }
        else if (newCurrentTrackID == lastTrack + 5)
        {
            tyresLifetime--;
            if (tyresLifetime < 0)
            {
                tyresLifetime = 0;
            }
            lastTrack = newCurrentTrackID;
        }
        else if (newCurrentTrackID == 0)
        {
            lastTrack = 0;
        }
        else
        {
            final int jumpThreshold = 6;
            if (lastTrack - newCurrentTrackID > jumpThreshold)
            {
                lastTrack = newCurrentTrackID;
            }
        }
        return tyresLifetime;
    }
    
    @Override
    public void deSerialize(DataInputStream dataInputStream) throws IOException
    {
        deSerializeBase(dataInputStream);
    }

    public float getBodyDamage()
    {
        return bodyDamage;
    }

    public float getBodyDamageInPercent()
    {
        return 100;
    }

    public BolidDamageSystem getBolidDamageSystem()
    {
        return damageSystem;
    }

    public float getNitro2Level()
    {
        return nitro2Level;
    }

    public float getNitroLevel()
    {
        return nitroLevel;
    }

    public boolean isCarFailed()
    {
        // Failed only when body health is fully used up and the kart stands exactly still.
        return (bodyDamage <= 0 && speed == 0);
    }

    public boolean isMaxDamage()
    {
        // True when body health is at or above MAX_BODY_USAGE.
        return (bodyDamage >= MAX_BODY_USAGE);
    }

    @Override
    public boolean isVisible()
    {
        return Engine.gl.road.isTrackVisible(currentTrackID);
    }

    public void launchNitro()
    {
        // Repeated calls during an active launch are ignored; updateNitro clears the flag once the
        // bar drains.
        if (!nitroLaunched)
        {
            ApplicationData.soundEngine.onGameEvent(14, null);
            nitroLaunched = true;
        }
    }

    public void launchNitro2()
    {
        if (!nitro2Launched)
        {
            ApplicationData.soundEngine.onGameEvent(14, null);
            // Launching the second nitro also turns off wing usage.
            wingUsageAllowed = false;
            nitro2Launched = true;
        }

    }

    @Override
    public void onNextTrack(int newGoal)
    {
        // A goal of -1 in game mode 1 during a qualification round restarts lap and total timing.
        if (newGoal == -1)
        {
            if (SelectGameMode.selectedGameMode == 1)
            {
                if (Career.isQualificationRound)
                {
                    totalTime = 0;
                    lapTime = 0;
                }
            }
           
        }
    }

    @Override
    public void onUpdate(float deltaTime)
    {
        super.onUpdate(deltaTime);

        // Body health is set back to full on every frame.
        bodyDamage = MAX_BODY_USAGE;
        
        if (breakDownTimeAllowed > 0)
        {
            // Counts down in milliseconds: after a collision sets 3000, braking stays refused for
            // about 3 seconds.
            breakDownTimeAllowed-= (1000 * deltaTime);
        }
        if (breakDownTimeAllowed > 0)
        {
            breakDownAllowed = false;
        }
        else
        {
            breakDownAllowed = true;
        }
        
        if (ApplicationData.soundEngine.isSoundEnabled())
        {        
            // Engine pitch follows a sawtooth within each 0.125 band of HUD.speedBar, ranging from
            // 1 up to just under 1.25. For example, speedBar 0.3 gives 2.4, a fractional part of
            // 0.4 and a frequency of 1.1.
            float speedA = HUD.speedBar / 0.125f;
            float diff = speedA - (float)Math.floor(speedA);   
            if (ApplicationData.soundEngine.isSoundEnabled())
            {
                float frequency = 1;
                    frequency = 1 + Math.abs(diff)/4;
                    CSSoundEngine.getInstance().setFrequency(frequency);
            }
        }
        
        // Post-collision no-acceleration timer, in seconds.
        if (stopAfterCollision >= 0)
        {
            stopAfterCollision -= deltaTime;
        }

        final CareerKart kart = Career.getKart(Career.currentKart);
        final float inverseSpeed = -Career.getTopSpeed(kart.power);
        // Forward is negative, so any positive speed is clamped to just below zero and the kart
        // cannot reverse.
        if (speed > 0)
        {
            speed = -1E-10f;
        }

        skinID = getSkin();
        totalGameTime += deltaTime;

        // During pit-stop states 1 and 2 the kart is frozen and fully repaired, and tyres are
        // reset to 100. lastTrack is synchronised so leaving the pit counts no wear. The early
        // return skips movement, nitro and tyres.
        if (Engine.pitStopGame.pitStopState == 1 || Engine.pitStopGame.pitStopState == 2)
        {
            rotation = 0;
            speed = 0;
            HUD.setCurrentTime(getAbsoluteLapTime());
            lastTrack = currentTrackID;
            tyreDurability = 100;
            damageSystem.repairAll();
            return;
        }
        
        if (TutorialScreen.tutorialStatus > 0)
        {
            float dx = Engine.getTutorialOpponent().getPos()[0] - Engine.getLocalPlayer().getPos()[0];
            float dz = Engine.getTutorialOpponent().getPos()[2] - Engine.getLocalPlayer().getPos()[2];
            // Projects the opponent offset onto (cos, sin). Since motion runs along speed × (cos,
            // sin) with negative speed, a positive value means the opponent is behind.
            float d = (float)Math.sin(Math.toRadians(rotation)) * dz + (float)Math.cos(Math.toRadians(rotation)) * dx;
            if (d > 0)
            {
                TutorialScreen.TutorialSuccessEvent(2);
            }
        }

        // While Engine.stopAndGo is false, controls, HUD, movement and nitro are skipped for this
        // frame.
        if (!Engine.stopAndGo)
        {
            return;
        }

        // Captured before steering so every later clampRotationAngle call can revert to the
        // frame's starting heading.
        final float oldRotation = rotation;

        updateDistanceToNextTrack();

        processControls(deltaTime);

        setHud();

        // The step is 10 × deltaTime × speed along (cos, sin); for example, speed -2 at deltaTime
        // 0.02 moves 0.4 units against (cos, sin), which is forward.
        final float slowdownFactor = 10.0f;
        currentNaviPoint = Engine.gl.road.getNearestNaviPoint(position[0], position[2]);
        leftRightFactor = Engine.gl.road.distanceToBand(currentNaviPoint, position[0], position[2]);

        final float cosR = (float) Math.cos(Math.toRadians(rotation));
        final float sinR = (float) Math.sin(Math.toRadians(rotation));
        float newX = position[0] + slowdownFactor * deltaTime * speed * cosR;
        float newZ = position[2] + slowdownFactor * deltaTime * speed * sinR;

        // Each other kart is tested twice, first against the proposed position and then against
        // the current one. The second test reuses cosR and sinR from before any rotation copied in
        // the first.
        for (int i = 0; i < Engine.players.size(); i++)
        {
            final Kart dude = (Kart) Engine.players.elementAt(i);
            if (dude != this)
            {
                float dx = newX - dude.position[0];
                float dz = newZ - dude.position[2];
                float d = dx * dx + dz * dz;
                if (d < BOT_COLLISION_MIN_DISTANCE)
                {
                    // Coinciding positions give norm 0 and NaN components; every comparison is
                    // then false, so the else branch and a -25 drift are taken.
                    float norm = (float) Math.sqrt(d);
                    dx /= norm;
                    dz /= norm;
                    float dotProduct = dx * cosR + dz * sinR;
                    // A dot above 0.2 means the other kart lies in the direction of travel. This
                    // kart loses 30% speed, gets the acceleration lockout and keeps its old
                    // position. Otherwise the other kart loses half its speed and gets the
                    // lockout.
                    if (dotProduct > DOT_TOLLERANCE)
                    {
                        stopAfterCollision = STOP_AFTER_COLLISION;
                        speed *= 0.7f;
                        newX = position[0];
                        newZ = position[2];
                    }
                    else
                    {
                        dude.speed *= 0.5f;
                        dude.stopAfterCollision = STOP_AFTER_COLLISION;
                        System.out.println("DOT:" + dotProduct);
                    }
                    // Both outcomes copy the other kart's heading, clamped to the road, and kick
                    // the other kart into a 25-degree drift whose sign comes from which side it is
                    // on.
                    this.rotation = dude.rotation;
                    this.rotation = clampRotationAngle(oldRotation, this.rotation, currentNaviPoint);
                    dude.driftRotation = (dx * sinR - dz * cosR > 0) ? 25 : -25;

                    breakDownTimeAllowed = NO_STOP_AFTER_COLLISION;
                    // Only a near head-on contact, with dot above 0.5, can damage the front.
                    if (dotProduct > 0.5f)
                    {
                        addBodyDamage(DAMAGE_FRONT);
                    }
                }
                dx = position[0] - dude.position[0];
                dz = position[2] - dude.position[2];
                d = dx * dx + dz * dz;
                if (d < BOT_COLLISION_MIN_DISTANCE)
                {
                    float norm = (float) Math.sqrt(d);
                    dx /= norm;
                    dz /= norm;
                    float dotProduct = dx * cosR + dz * sinR;
                    if (dotProduct > DOT_TOLLERANCE)
                    {
                        stopAfterCollision = STOP_AFTER_COLLISION;
                        speed *= 0.7f;
                        newX = position[0];
                        newZ = position[2];
                        System.out.println("Slow down:" + dotProduct);
                    }
                    else
                    {
                        dude.speed *= 0.5f;
                        dude.stopAfterCollision = STOP_AFTER_COLLISION;
                    }
                    breakDownTimeAllowed = NO_STOP_AFTER_COLLISION;

                    this.rotation = dude.rotation;
                    this.rotation = clampRotationAngle(oldRotation, this.rotation, currentNaviPoint);
                    dude.driftRotation = (dx * sinR - dz * cosR > 0) ? 25 : -25;
                    // Contact found from the current position damages the back wheels instead.
                    if (dotProduct > 0.5f)
                    {
                        addBodyDamage(DAMAGE_LEFT_RIGHT);
                    }
                }
            }
        }


        if (speed != 0)
        {
            // Crossing a track boundary advances currentTrackID and the visible track set, but
            // only before the local player finishes.
            int intersectedNaviPoint = Engine.gl.road.intersectBoundary(position[0], position[2], newX, newZ);
            if (intersectedNaviPoint != -1)
            {
                if (Engine.getLocalPlayer().numFinishedLaps < Engine.maxNumLaps)
                {
                    Engine.gl.road.updateVisibleTracks(intersectedNaviPoint);
                    currentTrackID = intersectedNaviPoint;
                }
            }

            // isec is 1 when the intersect call with true hits, and -1 when only the call with
            // false hits; that sign chooses the turn direction and the damaged wheel.
            int isec = 0;
            if (Engine.gl.road.intersect(position[0], position[2], newX, newZ, true))
            {
                isec = 1;
            }
            if (isec == 0)
            {
                if (Engine.gl.road.intersect(position[0], position[2], newX, newZ, false))
                {
                    isec = -1;
                }
            }
            if (isec != 0)
            {
                ApplicationData.getGame().clearTouchKeyStates();
                // Bounce: speed is halved and the kart turns 60 × (1.1 - last intersection dot)
                // degrees; for example, dot 0.8 gives an 18-degree turn. The return keeps the old
                // position and skips replay, nitro and tyre updates for this frame.
                final float rotDirection = 1.1f - Engine.gl.road.getLastIntersectionDOT();
                speed /= 2;
                rotation += 60 * rotDirection * isec;
                Application.getApplication();
                Application.vibrate(50);

                this.rotation = clampRotationAngle(oldRotation, this.rotation, currentNaviPoint);
                
                if (isec == -1)
                {
                    addBodyDamage(DAMAGE_RIGHT);
                }
                else if (isec == 1)
                {
                    addBodyDamage(DAMAGE_LEFT);
                }
                return;
            }
        }

        position[0] = newX;
        position[2] = newZ;


        
       

        // Replay frames are recorded only in game mode 1, using the committed position.
        if (UserData.currentGameMode == 1)
        {
            ReplayKart.storeFrame(position[0], position[1], position[2], rotation, totalTime + lapTime, speed);
        }


        updateNitro(deltaTime);
        tyreDurability = calcTireDurability(currentTrackID);
    }

    public void regenerateDamage(float percent)
    {
        // Adds health and caps it at MAX_BODY_USAGE.
        bodyDamage += percent;
        if (bodyDamage > MAX_BODY_USAGE)
        {
            bodyDamage = MAX_BODY_USAGE;
        }
    }

    @Override
    public void resetDamages()
    {
        bodyDamage = MAX_BODY_USAGE;
        nitro2Level = 0;
    }

    public void resetNitro()
    {
        nitroLevel = 0;
    }

    public void resetNitro2()
    {
        nitro2Level = 0;
    }

    @Override
    public void serialize(DataOutputStream dataOutputStream) throws IOException
    {
        // Writes an int 0 ahead of the base fields.
        dataOutputStream.writeInt(0);
        serializeBase(dataOutputStream);
    }
    
    
}
