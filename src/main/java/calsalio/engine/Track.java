/*
 * Loads one track piece from a binary stream and draws it. deSerialize reads a track ID byte,
 * builds the reference mesh object for that ID, reads a reversed flag and a 16-float transform
 * that it applies to the mesh and stores together with its inverse, then reads a count and that
 * many game objects, and finally scans the mesh for numbered left and right band slots. render
 * draws the track mesh, then its opaque objects that are not first-pass, and pushes transparent
 * objects into the static transparentGameObjects list; processFirstPassObjects appends first-pass
 * objects to the static firstPassGameObjects list. Both static lists are shared by every Track and
 * nothing here clears them.
 */
package calsalio.engine;

import calsalio.core.Log;
import calsalio.graphic3d.CGMeshSlot;
import calsalio.graphic3d.CGObject;
import calsalio.graphic3d.Graphics3D;
import calsalio.graphic3d.MatrixF44;
import calsalio.gui.DebugConsole;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class Track {
    /**
     * Starts at -1 and changes only through setBandID.
     */
    private int bandID;
    byte trackID;
    byte trackReversed;
    /**
     * Set only in deSerialize, so it stays null for a Track built with the constructor alone.
     */
    MatrixF44 inverseTransform;
    Vector gameObjects;
    MatrixF44 transform;
    public float boundaryLineStart[];
    public float boundaryLineEnd[];
    boolean isVisible;
    boolean isLOD;
    /**
     * Static and shared by all tracks; render appends each transparent object here, with
     * CompareAlphaObjects as the list's comparator.
     */
    public static SortVector transparentGameObjects = new SortVector(
	    new CompareAlphaObjects());
    /**
     * Starts at -1; nothing in this class changes it.
     */
    public int firstNPIndex;
    public static Vector firstPassGameObjects = new Vector();
    public CGObject referenceTemplate, referenceTemplateLOD;
    /**
     * Filled by getSlots; an index here matches a slot number only while every lower number also
     * had a left slot, since missing slots are skipped rather than padded.
     */
    public Vector bandsLeft;
    public Vector bandsRight;

    public void setLOD(boolean lodMode) {
	isLOD = lodMode;
    }

    /**
     * Reads the whole record at once, so the stream must be positioned at the start of a track
     * record.
     */
    public static Track createFromStream(DataInputStream s) throws IOException {
	Track t = new Track();
	t.deSerialize(s);
	return t;
    }

    public void deSerialize(DataInputStream s) throws IOException {
	// Record layout, in read order: track ID byte, reversed byte, 16 floats of transform, int
	// object count, then the objects.
	trackID = s.readByte();
	Log.DEBUG_LOG(16, "Track ID = " + trackID);
	referenceTemplate = CGObject
		.CreateObject(GameLevel.getTemplateTrackReferenceName(trackID));
	if (referenceTemplate == null)
	    Log.DEBUG_LOG(16, "Referencing track ID: " + trackID + " - FAILED");
	referenceTemplateLOD = CGObject
		.CreateObject(GameLevel.getTemplateTrackReferenceName(trackID));
	trackReversed = s.readByte();
	Log.DEBUG_LOG(16, "Track reversed = " + trackReversed);
	float transformation[] = new float[16];

	for (int i = 0; i < 16; i++)
	    transformation[i] = s.readFloat();
	referenceTemplate.SetMatrix(transformation);
	transform = new MatrixF44();
	transform.set(transformation);
	// The inverse is built on a copy so that transform itself keeps the matrix as read.
	inverseTransform = new MatrixF44();
	inverseTransform.set(transform);
	inverseTransform.invert();
	int sizeOfObs = s.readInt();
	Log.DEBUG_LOG(16, "Num track objects: " + sizeOfObs);

	// Objects for which createFromStream returns null are dropped, so gameObjects.size() can be
	// smaller than sizeOfObs.
	for (int i = 0; i < sizeOfObs; i++) {
	    GameObject go = GameObject.createFromStream(s);

	    if (go != null)
		gameObjects.addElement(go);
	}
	Log.DEBUG_LOG(16, "Num track objects: " + sizeOfObs);
	Log.DEBUG_LOG(16, "-------------------------------------- get slots");
	// Runs last, after the matrix has been applied to referenceTemplate.
	getSlots();
    }

    public Track() {
	bandID = -1;
	gameObjects = new Vector();
	transform = new MatrixF44();
	boundaryLineStart = new float[3];
	boundaryLineEnd = new float[3];
	isVisible = true;
	isLOD = false;
	firstNPIndex = -1;
	bandsLeft = new Vector();
	bandsRight = new Vector();
    }

    public int getBandID() {
	return bandID;
    }

    public MatrixF44 getInvTransform() {
	return inverseTransform;
    }

    /**
     * Returns null when no mesh part has that name; isSlotByName is the null-free check.
     */
    public CGMeshSlot getSlotByName(String name) {
	return (CGMeshSlot) referenceTemplate.GetMesh().GetMainMesh()
		.FindInsideByName(name, 0);
    }

    public void getSlots() {
	Log.DEBUG_LOG(16, "Track Name "
		+ referenceTemplate.GetMesh().GetName());
	referenceTemplate.SetPosition();
	boolean foundRight, foundLeft;

	// Probes indices 0, 1, 2 and so on, and stops at the first index with neither a left nor a
	// right slot. Example: with slots L0, R0 and L1, i=0 adds both, i=1 adds only a left, and i=2
	// finds none and breaks, leaving bandsLeft with 2 entries and bandsRight with 1.
	for (int i = 0;; i++) {
	    Log.DEBUG_LOG(16, "Szukanie L = AA_SLOT_BANDL" + i + "R = "
		    + "AA_SLOT_BANDR" + i);
	    foundLeft = isSlotByName("AA_SLOT_BANDL" + i);
	    foundRight = isSlotByName("AA_SLOT_BANDR" + i);

	    if (foundLeft) {
		Log.DEBUG_LOG(16, "Znaleziono L: AA_SLOT_BANDL" + i);
		CGMeshSlot slot = getSlotByName("AA_SLOT_BANDL" + i);
		Log.DEBUG_LOG(16, "Pozycja L: X = " + slot.getXPosition() + " Y "
			+ slot.getYPosition() + " Z = " + slot.getZPosition());
		// Elements 12 to 14 of the slot's initial 4x4 matrix are its translation, so each entry is
		// the slot position.
		bandsLeft.addElement(new Vector3D(
			slot.m_InitMatrix[12],
			slot.m_InitMatrix[13],
			slot.m_InitMatrix[14]));
	    } else
		Log.DEBUG_LOG(16, "Nie znaleziono L: AA_SLOT_BANDL" + i);
	    if (foundRight) {
		Log.DEBUG_LOG(16, "Znaleziono R: AA_SLOT_BANDR" + i);
		CGMeshSlot slot = getSlotByName("AA_SLOT_BANDR" + i);
		Log.DEBUG_LOG(16, "Pozycja R: X = " + slot.getXPosition() + " Y "
			+ slot.getYPosition() + " Z = " + slot.getZPosition());
		bandsRight.addElement(new Vector3D(
			slot.m_InitMatrix[12],
			slot.m_InitMatrix[13],
			slot.m_InitMatrix[14]));
	    } else
		Log.DEBUG_LOG(16, "Nie znaleziono R: AA_SLOT_BANDR" + i);
	    if (!foundLeft && !foundRight)
		break;
	}
    }

    public byte getTrackID() {
	return trackID;
    }

    public MatrixF44 getTransform() {
	return transform;
    }

    public boolean isPointAboveTrack(float p[]) {
	return true;
    }

    public boolean isSlotByName(String name) {
	return referenceTemplate.GetMesh().GetMainMesh()
		.FindInsideByName(name, 0) != null;
    }

    public boolean isVisible() {
	return isVisible;
    }

    /**
     * Appends on every call, so calling it twice for one track lists its objects twice.
     */
    public void processFirstPassObjects() {
	for (int i = 0; i < gameObjects.size(); i++) {
	    GameObject os = (GameObject) gameObjects.elementAt(i);

	    if (os.isFirstPass())
		firstPassGameObjects.addElement(os);
	}
    }

    /**
     * The track mesh is always drawn; the debug switch skips only the objects. Opaque first-pass
     * objects are not drawn here, and transparent objects are queued whatever their first-pass
     * flag.
     */
    public void render(Graphics3D gfx) {
	referenceTemplate.Render();
	if (DebugConsole.debug_switch_tracksOnly) return;
	for (int i = 0; i < gameObjects.size(); i++) {
	    GameObject os = (GameObject) gameObjects.elementAt(i);

	    if (!os.isTransparent()) {
		if (!os.isFirstPass())
		    os.render(gfx);
	    } else
		transparentGameObjects.addElement(os);
	}
    }

    public void setBandID(int bID) {
	bandID = bID;
    }

    public void setVisible(boolean b) {
	isVisible = b;
    }
}
