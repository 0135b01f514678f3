/*
 * Drives a computer-controlled kart each frame. It chooses a lateral lane between the left and
 * right band points, steers toward the interpolated target, adjusts speed, and advances to the
 * next navigation point on arrival. updateLRFactor moves leftRightFactor toward a target lane: a
 * side away from the local player when that player is near on the negative side of the bot's
 * heading, or the centre once every other kart is far enough. slowDownIfToClose, lap count and
 * collision timers change speed. The state is serialized as a type tag, the base fields and the
 * current navigation point.
 */
package calsalio.engine;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Bot extends Kart {
	public static final float RIGHT = 0.7f;
	public static final float LEFT = 0.3f;
	Vector3D vecToNavi = new Vector3D();
	private final float MAXIMUM_TURN_ROTATION = 210;
	private final float WAY_POINT_RADIUS = 4; // radius around naviPoint indicating way point is hit.
	private final float FINISH_SLOW_DOWN_FACTOR = 0.05f; // slow down factor after reching last lap.
	private final float TO_CLOSE_SLOW_DOWN_FACTOR = 0.01f;
	private final float TO_CLOSE_DISTANCE = 220f;
	private final float MIN_DIST_TO_OVERTAKE = 500f;
	private final float MIN_DISTANCE_TO_COMEBACK = 50f;
	private float newLRfactor = 0.5f;
	
	private float turnFactor = 0.1f;
	
	public Bot() {
		super();
	}
	
	/**
	 * The result is a squared distance measured in the x/z plane. If there are no other karts it
	 * is Float.MAX_VALUE, which later counts as far away.
	 */
	private float getClosestKart() {
		float minDist = Float.MAX_VALUE;
		
		for(int i = 0; i < Engine.players.size(); ++i ) {
			Kart player = (Kart)Engine.players.elementAt(i);
			
			if(player != this) {
				float fx = player.position[0] - this.position[0];
				float fz = player.position[2] - this.position[2];
				
				float dist = fx * fx + fz * fz;
				
				if(dist < minDist) {
					minDist = dist;
				}
			}
		}
		
		return minDist;
	}
	
	/**
	 * Only the local player is checked. s2 is the dot product of the offset with the heading (cos,
	 * sin of rotation), and a candidate needs s2 < 0 and a squared distance under 500, i.e. closer
	 * than about 22.4 units.
	 */
	private Kart getKartToOvertake() {
		float x = 0.0f;
		float z = 0.0f;
		
		float minDist = Float.MAX_VALUE;
		Kart kartToOvertake = null;
		
		Kart player = Engine.getLocalPlayer();

		x = player.position[0] - this.position[0];
		z = player.position[2] - this.position[2];
		
		float s2 = x * (float)Math.cos(Math.toRadians(rotation)) + z * (float)Math.sin(Math.toRadians(rotation));
		if(s2 < 0.0f) {	
			float dist = x * x + z * z;
			if(dist < Float.MAX_VALUE) {
				minDist = dist;
				kartToOvertake = player;
			}
		}
		
		if(minDist < MIN_DIST_TO_OVERTAKE) {
			return kartToOvertake;
		} else {
			return null;
		}
	}
	
	/**
	 * Each frame the current lane moves toward newLRfactor by deltaTime*turnFactor, clamped so it
	 * never overshoots. For example, going from 0.5 to 0.7 with dt 0.016 at turn 20.4 steps 0.33
	 * and clamps to 0.7. At 0.2 it moves only 0.0032 per frame.
	 */
	private void updateLRFactor(float deltaTime) {
		Kart player = getKartToOvertake();
		
		if(player != null) {
			float pF = player.getLRFactor();
			// The target is the opposite side from the player's lane: a player below 0.4 sends the
			// bot to 0.7, above 0.6 sends it to 0.3. When the player is near the middle, the bot
			// keeps the side it is already on.
			if(pF < 0.4f) {
				newLRfactor = RIGHT;
			} else if(pF > 0.6f) {
				newLRfactor = LEFT;
			} else {
				if(leftRightFactor < 0.5f){
					newLRfactor = LEFT;
				} else {
					newLRfactor = RIGHT;
				}
			}
			
			turnFactor = 20.4f * 1.0f;	//	BOT_TURN_SPEED!!
		} else if(getClosestKart() > MIN_DISTANCE_TO_COMEBACK) {
				newLRfactor = 0.5f;
				turnFactor = 0.2f;
		}
		
		if(leftRightFactor < newLRfactor) {
			leftRightFactor += deltaTime * turnFactor;
			if(leftRightFactor > newLRfactor) {
				leftRightFactor = newLRfactor;
			}
		} else if(leftRightFactor > newLRfactor) {
			leftRightFactor -= deltaTime * turnFactor;
			if(leftRightFactor < newLRfactor) {
				leftRightFactor = newLRfactor;
			}
		}
	}
	
	@Override
	public void deSerialize(DataInputStream dis) throws IOException {
		deSerializeBase(dis);
		this.currentNaviPoint = dis.readInt();
	}
	
	/**
	 * Bots report no damage for any part index.
	 */
	public int getDamage(int i) {
		return 0;
	}
	
	public float getPathLRFactor() {
		return this.leftRightFactor;
	}
	
	@Override
	public boolean isVisible() {
		return Engine.gl.road.isTrackVisible(currentTrackID);
	}
	
	@Override
	public void onNextTrack(int lastNavPointId) {}
	
	@Override
	public void onUpdate(float deltaTime) {
		// Point indexes wrap modulo the navigation point count. The left and right band lists are
		// indexed with the same value, so they must be at least as long.
		int size = Road.naviPoints.size();
		if(this.stopAfterCollision > 0.0f) {
			this.stopAfterCollision -= deltaTime;
			return;
		}
		
		if(!Engine.stopAndGo) {
			return;
		}
		
		updateDistanceToNextTrack();
		updateLRFactor(deltaTime);
		slowDownIfToClose(deltaTime);
		
		currentNaviPoint = currentNaviPoint % size;
		
		// The current track comes from the previous point. For example, with point 0 of 40 it
		// reads index 39.
		int idx = (currentNaviPoint - 1 + size) % size;
		setCurrentTrack(((NavigationPoint)Road.naviPoints.elementAt(idx)).trackID);
		
		// we have every track a left and right side yellow triangle which should indicate the way of kart.
		// Now we have to filter the left and right side of bot depending on chosen path to drive.
		NavigationPoint leftSide = ((NavigationPoint)Road.leftBandPoints.elementAt(currentNaviPoint));
		NavigationPoint rightSide = ((NavigationPoint)Road.rightBandPoints.elementAt(currentNaviPoint));
		
		// target point between left and right band, weighted by the chosen path factor.
		float wayX = leftSide.position[0] * leftRightFactor + rightSide.position[0] * (1 - leftRightFactor);
		float wayZ = leftSide.position[2] * leftRightFactor + rightSide.position[2] * (1 - leftRightFactor);
		
		vecToNavi.set(
			wayX - position[0],
			0,
			wayZ - position[2]
		);
		
		float dist = vecToNavi.length();
		vecToNavi.normalize();
		
		float x = (float)Math.cos(Math.toRadians(rotation));
		float y = (float)Math.sin(Math.toRadians(rotation));
		
		// s2 is the 2D cross product of the heading and the unit direction to the target, so it is
		// the sine of the angle between them. At 90 degrees off, the bot turns 210 degrees per
		// second and tilts 45 degrees.
		float s2 = vecToNavi.z * x - vecToNavi.x * y;
		
		rotation -= MAXIMUM_TURN_ROTATION * deltaTime * s2;
		tiltAngle = -s2 * 45f;
		
		if(this.numFinishedLaps < Engine.maxNumLaps) {
			if(this.speed > maxSpeed) {
				float decreaseSpeed = acceleration;
				// The collision timer was already checked above.
				if(this.stopAfterCollision <= 0.0f) {
					this.speed -= decreaseSpeed * deltaTime;
				}
			}
		} else {
			// if not stopped, bring the bot to a halt once all laps are finished.
			if(this.speed != 0.0f) {
				// Positive speed is zeroed at once. Negative speed rises by 0.05 per second, and
				// if it crosses zero the next frame zeros it.
				if (speed > 0) {
					// slow down.
					speed = 0.0f;
				} else {
					speed += FINISH_SLOW_DOWN_FACTOR * deltaTime;
				}
			}
		}
			
		this.position[0] += 10.0f * deltaTime * this.speed * (float)Math.cos(Math.toRadians(rotation));
		this.position[2] += 10.0f * deltaTime * this.speed * (float)Math.sin(Math.toRadians(rotation));
		
		// dist was measured before this frame's move, so arrival is judged on the old position.
		if(dist < WAY_POINT_RADIUS) {
			currentNaviPoint++;
		}
	}
	
	@Override
	public void serialize(DataOutputStream localDataOutputStream) throws IOException {
		// The leading 1 is written here but is not read by deSerialize, which starts at the base
		// fields.
		localDataOutputStream.writeInt(1);
		serializeBase(localDataOutputStream);
		localDataOutputStream.writeInt(this.currentNaviPoint);
	}
	
	/**
	 * Setting the target too means updateLRFactor does not drift away from the new lane on its
	 * own.
	 */
	public void setPathLRFactor(float leftRightFactor) {
		this.leftRightFactor = leftRightFactor;
		this.newLRfactor = leftRightFactor; // set new left right factor.
	}
	
	/**
	 * The bot itself passes this filter but has a zero offset, so s2 is 0 and it never counts. For
	 * other karts the check uses the same negative-side heading test as getKartToOvertake, with a
	 * squared distance under 220.
	 */
	public void slowDownIfToClose(float deltaTime) {
		for(int i = 0; i < Engine.players.size(); ++i ) {
			Kart player = (Kart)Engine.players.elementAt(i);
			if(player == Engine.getLocalPlayer()) {
				continue;
			}
			
			float fx = player.position[0] - this.position[0];
			float fz = player.position[2] - this.position[2];
			
			float s2 = fx * (float)Math.cos(Math.toRadians(rotation)) + fz * (float)Math.sin(Math.toRadians(rotation));
			
			if(s2 < 0.0f) {
				if(fx * fx + fz * fz < TO_CLOSE_DISTANCE) {
					// kart is to close, slow down.
					this.speed += TO_CLOSE_SLOW_DOWN_FACTOR * deltaTime;
				}
			} 
		}
	}
}
