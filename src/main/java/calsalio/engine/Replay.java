/*
 * Collects replay frames in insertion order for later playback.
 */
package calsalio.engine;

import java.util.Vector;

public class Replay {	
	public Vector replayDataSet = new Vector();
	
	public void addReplayData(NCU_ReplayFrameData replayFrameData) {
		replayDataSet.addElement(replayFrameData);
	}
}
