/*
 * Loads an animation as a list of meshes read from numbered files, then picks one mesh by a
 * progress fraction. Each init variant builds file names from the path plus a running number and
 * appends meshes until CGObject.CreateObject returns null. The variants never clear frames, so
 * calling a second one adds to the existing list. getCurrentFrameMesh stores the chosen index in
 * frameID, which getCurrentFrameID then reports.
 */
package calsalio.graphic3d;

import android.util.Log;

import java.util.Vector;

public class CJMeshAnim {
	public int getCurrentFrameID() {
		return frameID;
	}

	/**
	 * Needs at least one loaded frame. Progress above MAX is clamped to 1 and so selects the last
	 * frame; the index is truncated, so with 10 frames a progress of 0.5 gives (int)(0.5*9) = 4.
	 */
	public CGObject getCurrentFrameMesh(float nProgress) {
		if (nProgress > MAX)
			nProgress = 1;
		frameID = (int) (nProgress * (frames.size() - 1));
		return frames.elementAt(frameID);
	}

	public int getNumFrames() {
		return frames.size();
	}

	/**
	 * Reads aPath+"1.G", aPath+"2.G", and so on. An exception is only printed and the loop moves
	 * to the next number; only a null mesh ends it.
	 */
	public void init(String aPath) {
		String aFileName;
		CGObject mesh;
		int ID = 1;

		aFileName = aPath + Integer.toString(ID) + ".G";
		
		
		do {
			try {
				mesh = CGObject.CreateObject(aFileName);
				if (mesh == null) {
					Log.e("Anim", "File = "+aFileName + " not found!");
					break;
				}
				frames.add(mesh);
			} catch (Exception e) {
				e.printStackTrace();
			}
			Log.i("", "Anim File Name = "+aFileName);
			
			aFileName = aPath + Integer.toString(++ID) + ".G";
		} while (true);
	}

	/**
	 * Loads aPath+"4_1.G" on its own (a miss is only logged), then loops over 7_1, 10_1, 13_1 and
	 * onward in steps of 3 until a file is missing.
	 */
	public void init3(String aPath) {
		String aFileName;
		CGObject mesh;
		int ID = 4;

		aFileName = aPath + Integer.toString(ID) + "_1.G";
		mesh = CGObject.CreateObject(aFileName);
		if (mesh == null){
			Log.e("Anim", "File = "+aFileName + " not found!");
		} else
			frames.add(mesh);

		aFileName = aPath + Integer.toString(ID+=3) + "_1.G";
		do {
			try {
				mesh = CGObject.CreateObject(aFileName);
				if (mesh == null) {
					Log.e("Anim", "File = "+aFileName + " not found!");
					break;
				}
				frames.add(mesh);
			} catch (Exception e) {
				e.printStackTrace();
			}
			Log.i("", "Anim File Name = "+aFileName);
		
			aFileName = aPath + Integer.toString(ID+=3) + "_1.G";
		} while (true);
	}

	/**
	 * Loads 1_1 on its own, then resets ID to 0 so that the loop reads 5_1, 10_1, 15_1 and onward
	 * in steps of 5.
	 */
	public void init5(String aPath) {
		String aFileName;
		CGObject mesh;
		int ID = 1;

		aFileName = aPath + Integer.toString(ID) + "_1.G";
		mesh = CGObject.CreateObject(aFileName);
		if (mesh == null){
			Log.e("Anim", "File = "+aFileName + " not found!");
		} else
			frames.add(mesh);

		ID = 0;
		aFileName = aPath + Integer.toString(ID+=5) + "_1.G";
		do {
			try {
				mesh = CGObject.CreateObject(aFileName);
				if (mesh == null) {
					Log.e("Anim", "File = "+aFileName + " not found!");
					break;
				}
				frames.add(mesh);
			} catch (Exception e) {
				e.printStackTrace();
			}
			Log.i("", "Anim File Name = "+aFileName);
		
			aFileName = aPath + Integer.toString(ID+=5) + "_1.G";
		} while (true);
	}

	protected int frameID;
	protected Vector<CGObject> frames = new Vector<CGObject>();
	protected final float MAX = 1;
}
