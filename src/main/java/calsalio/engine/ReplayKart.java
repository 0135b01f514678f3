/*
 * A ghost kart that replays a recorded lap from two static buffers: one being filled and one being
 * played. swapBuffers promotes the current buffer only when it holds frames, so an empty lap keeps
 * the earlier ghost. While playing, onUpdate advances its own clock and interpolates position and
 * rotation between the recorded frames that bracket that time.
 */
package calsalio.engine;

import calsalio.core.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ReplayKart extends Kart{
	
	private static Replay currentLapReplay = new Replay();
	private static Replay previousLapReplay = new Replay();
	
	/**
	 * Starts at 1 so that frame-1 is always a valid previous frame.
	 */
	int frame = 1;
	boolean play = false;
	float timeFromStart = 0;
	
	public static void clearCurrentReplay() {
		currentLapReplay = new Replay();
	}
	
	public static void reset() {
		currentLapReplay = new Replay();
		previousLapReplay = new Replay();
	}
	
	public static void storeFrame(float deltaTime, float x, float y, float z, long time, float rotation) {
	}
	
	public static void swapBuffers() {
		Log.DEBUG_LOG(16, "Swapping time attack buffers!");
		// An empty current lap leaves the previous replay in place.
		if(currentLapReplay.replayDataSet.size() > 0) {
			Log.DEBUG_LOG(16, "Buffers swapped." + "Replay size=" +currentLapReplay.replayDataSet.size());
			previousLapReplay = currentLapReplay;
			currentLapReplay = new Replay();
		}
	}

	public int getDamage(int wheelNumber) {
		return 0;
	}
	
	@Override
	public boolean isVisible() {
		
		return UserData.ghostEnabled && previousLapReplay.replayDataSet.size() > 0;
	}
	
	@Override
	public void onNextTrack(int luckyTrack) {
	}
	
	@Override
	public void onUpdate(float delta) {
		if(play) {
			float multiplier;
			// Positive when the ghost is ahead: at 6 points ahead the clock runs at delta/2, at 5
			// at full delta.
			int laggedPoints = currentNaviPoint - Engine.getLocalPlayer().currentNaviPoint;
			// slow the ghost down while it is far ahead of the player
			if(laggedPoints > 4) {
				multiplier = delta / (laggedPoints - 4);
			} else {
				multiplier = delta;
			}
			timeFromStart += multiplier;
			
			if(frame < previousLapReplay.replayDataSet.size()-1) {
				NCU_ReplayFrameData rfdNext, rfdPrev;
				float mult;
				// The clock in milliseconds, compared with each frame's stored time.
				int q = (int)(timeFromStart * 1000); 
				rfdNext = (NCU_ReplayFrameData)previousLapReplay.replayDataSet.elementAt(frame);
				Log.DEBUG_LOG(16, "Rep:" + frame + "," + previousLapReplay.replayDataSet.size() + "," + q + "," + rfdNext.time);
				// Moves forward to the first frame at or after the clock, stopping at the last
				// frame.
				while(rfdNext.time < q && frame < previousLapReplay.replayDataSet.size()-1) {
					frame++;
					rfdNext = (NCU_ReplayFrameData)previousLapReplay.replayDataSet.elementAt(frame);
				}
				rfdPrev = (NCU_ReplayFrameData)previousLapReplay.replayDataSet.elementAt(frame-1);
				// Fraction between the two frames, e.g. times 100 and 200 with q 150 give 0.5.
				mult = (q - rfdPrev.time) / (float)(rfdNext.time - rfdPrev.time);
				position[0] = mult * rfdNext.x + (1 - mult) * rfdPrev.x;
				position[1] = mult * rfdNext.y + (1 - mult) * rfdPrev.y;
				position[2] = mult * rfdNext.z + (1 - mult) * rfdPrev.z;
				rotation = mult * rfdNext.rotation + (1 - mult) * rfdPrev.rotation;
				// Updating the navi point keeps the next lag check in step with the ghost's new
				// position.
				this.currentNaviPoint = Engine.gl.road.getNearestNaviPoint(position[0], position[2]);
			}
		}
	}
	
	@Override
	public void serialize(DataOutputStream out) throws IOException {
	}

	@Override
	public void deSerialize(DataInputStream in) throws IOException {
	}

	public void pause() {
		play = false;
	}
	
	public void play() {
		play = true;
	}
}
