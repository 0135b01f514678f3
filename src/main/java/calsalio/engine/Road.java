package calsalio.engine;

import calsalio.core.Log;
import calsalio.core.Utils;
import calsalio.graphic3d.Graphics3D;
import calsalio.gui.DebugConsole;

import com.mitevik.championshipracing2013.Platform;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * 
 *	Will Keep all Track objects, track intersection,
 *	collision helper functions and so on.
 * 
 *
 */
public class Road
{
	public static final int START_LINE_TRACK_OFFSET = 2;
	public static final float WIDTH_OFF_THE_ROAD = 9.5f;
	/**
	 * Scratch position read by getBackOnTrack. It is static, so all Road instances share it.
	 */
	private static float[] kartPosition = new float[3];//tmp position
	public static Vector naviPoints = new Vector();// Path to be used by the AI.
	static Vector leftBandPoints = new Vector();
	static Vector rightBandPoints = new Vector();
	Vector tracks;
	private final float DISTANCE_TO_FIRST_NP_TO_KEEP_PREVIOUS = 200.0f;
	private final int LOD_DISTANCE = 2;
	
	public int currentTrack = 0;
	public boolean drawBackToFront = true;
	public int pitstopTrack = 10;
	private float lastIntersectionDOT = 0;

	/*
	 * Helper for the calculateNavigationPath method.
	 */
	private void addBandPoint(Vector _bandPoints, Vector3D p, Track track, int _trackIndex)
	{
		// w = 1 so that the track transform's translation is applied. y is set to 0 before
		// transforming.
		float[] mul = new float[4];
		mul[0] = p.x;
		mul[1] = 0;
		mul[2] = p.z;
		mul[3] = 1;

		track.getTransform().transform(mul);
		NavigationPoint np = new NavigationPoint(_trackIndex);
		np.position[0] = mul[0];
		np.position[1] = mul[1];
		np.position[2] = mul[2];
		_bandPoints.addElement(np);
	}

	private void calculateNavigationPath(Vector naviPointsVector,
			boolean mirror /* true for the left band, false for the right band */)
	{
		for (int i = 0; i < tracks.size(); i++)
		{ 
			Track track = (Track) tracks.elementAt(i);
			// Records where this track's points begin. createTrackElementBoundaries reads both
			// band vectors at this index, so each track must add the same number of points to both
			// bands.
			track.firstNPIndex = naviPointsVector.size();

			GameLevel.getTemplateTrackReferenceName(track.trackID);

			// Reversed tracks use the opposite band
			Vector tmpBandPoints;
			if (!mirror)
			{
				tmpBandPoints = ((Track) tracks.elementAt(i)).bandsRight;
				if (track.trackReversed != 0)
					tmpBandPoints = ((Track) tracks.elementAt(i)).bandsLeft;
			} else
			{
				tmpBandPoints = ((Track) tracks.elementAt(i)).bandsLeft;
				if (track.trackReversed != 0)
					tmpBandPoints = ((Track) tracks.elementAt(i)).bandsRight;
			}

			// Both directions add size - 1 points. Forward tracks leave out the last band point
			// and reversed tracks leave out the first.
			if (track.trackReversed == 0)
				for (int j = 0; j < (tmpBandPoints.size() - 1); j++)
					addBandPoint(naviPointsVector,
							(Vector3D) tmpBandPoints.elementAt(j), track, i);
			else
			{
				// Add the band points in reverse order, skipping index 0
				for (int j = tmpBandPoints.size() - 1; j >= 1; j--)
					addBandPoint(naviPointsVector,
							(Vector3D) tmpBandPoints.elementAt(j), track, i);
			}
	
		}
	}

	private void clearTracksVisibility()
	{
		for (int i = 0; i < tracks.size(); i++)
			((Track) tracks.elementAt(i)).setVisible(false);
	}

	//Will create the road and calculate all needed. 
	public static Road createFromStream(DataInputStream dis) throws IOException
	{
		Road road = new Road();
		road.deSerialize(dis);//Will read from stream fill with tracks.
		// The static vectors are replaced before recomputing, so points from a previously loaded
		// road do not pile up.
		naviPoints = new Vector();
		leftBandPoints = new Vector();
		rightBandPoints = new Vector();
		// Compute navigation points for left and right track bands
		// separately.
		road.calculateNavigationPath(leftBandPoints, true);
		// This second pass overwrites every firstNPIndex with its offset in the right band. The
		// boundaries below depend on that offset matching the left band.
		road.calculateNavigationPath(rightBandPoints, false);
		Log.DEBUG_LOG(16,"Number of navigation points: " + leftBandPoints.size() + " , " + rightBandPoints.size());
		//in each track we calculate track start and end
		road.createTrackElementBoundaries();

		// Average the coords of the navigation points
		for (int i = 0; i < leftBandPoints.size(); i++)
		{
			// The right band is indexed with the left band's index. If the right band is shorter,
			// this throws.
			NavigationPoint p1 = (NavigationPoint) leftBandPoints.elementAt(i);
			NavigationPoint p2 = (NavigationPoint) rightBandPoints.elementAt(i);

			NavigationPoint np = new NavigationPoint(p1.trackID);
			np.position[0] = (p1.position[0] + p2.position[0]) / 2.0f;
			np.position[1] = (p1.position[1] + p2.position[1]) / 2.0f;
			np.position[2] = (p1.position[2] + p2.position[2]) / 2.0f;
			naviPoints.addElement(np);
		}

		// With fewer than two tracks this becomes zero or negative.
		road.pitstopTrack = road.tracks.size() - 2;//last before finish line
		
		road.initVisibleStartTracks();//this will show tracks from 0 to DRAW_DISTANCE and the last one
		return road;
	}

	private void createTrackElementBoundaries()
	{
		for (int i = 0; i < tracks.size(); i++)
		{
			Track tr = (Track) tracks.elementAt(i);

			tr.boundaryLineStart[0] = ((NavigationPoint) leftBandPoints
					.elementAt(tr.firstNPIndex)).position[0];
			tr.boundaryLineStart[1] = ((NavigationPoint) leftBandPoints
					.elementAt(tr.firstNPIndex)).position[1];
			tr.boundaryLineStart[2] = ((NavigationPoint) leftBandPoints
					.elementAt(tr.firstNPIndex)).position[2];
			tr.boundaryLineEnd[0] = ((NavigationPoint) rightBandPoints
					.elementAt(tr.firstNPIndex)).position[0];
			tr.boundaryLineEnd[1] = ((NavigationPoint) rightBandPoints
					.elementAt(tr.firstNPIndex)).position[1];
			tr.boundaryLineEnd[2] = ((NavigationPoint) rightBandPoints
					.elementAt(tr.firstNPIndex)).position[2];
		}
	}

	/**
	 * Tries the next track, then the previous one, then every track. Indices wrap around: with 10
	 * tracks, the next of 9 is 0 and the previous of 0 is 9. If no track is under the kart,
	 * currentTrack stays unchanged.
	 */
	private void getBackOnTrack(int currentTrackID)
	{
		int next = (currentTrackID + 1) % tracks.size();
		int prev = (currentTrackID - 1 + tracks.size()) % tracks.size();
		if (((Track) tracks.elementAt(next)).isPointAboveTrack(kartPosition))
		{
			currentTrack = next;
			Engine.getLocalPlayer().setCurrentTrack(currentTrack);
			Log.DEBUG_LOG(8,"Found current track(next):" + currentTrack
							+ " out of:" + tracks.size());
		} else if (((Track) tracks.elementAt(prev)).isPointAboveTrack(kartPosition))
		{
			// Stepping back from track 0 onto the last track counts as crossing the start line in
			// reverse.
			if (currentTrack == 0)
				Engine.getLocalPlayer().passedStartLineReversed();

			currentTrack = prev;
			Engine.getLocalPlayer().setCurrentTrack(currentTrack);
			Log.DEBUG_LOG(8,"Found current track(prev):" + currentTrack
							+ " out of:" + tracks.size());
		} else
		{
			Log.DEBUG_LOG(8,"Did not find closest neighbours,running deep search!");
			// Search all tracks to get the correct current track id
			for (int i = 0; i < tracks.size(); i++) 
			{
				if (((Track) tracks.elementAt(i)).isPointAboveTrack(kartPosition)) 
				{
					currentTrack = i;

					// The full scan only reports a forward crossing, and only when it lands on
					// track 0.
					if (currentTrack == 0)
						Engine.getLocalPlayer().passedStartLine();
					
					Engine.getLocalPlayer().setCurrentTrack(currentTrack);
					System.out.println("Found current track:" + currentTrack
							+ " out of:" + tracks.size());
					break;
				}
			}
		}
	}

	/**
	 * Returns the cosine between the car heading and the road direction from point npi to the next
	 * point: 1 means aligned, -1 means opposite. After the last point it wraps to point 0. Two
	 * identical consecutive points make rl zero and the result NaN.
	 */
	public static float getCarToRoadOrientation(float currentAngle, int npi)
	{
		// Get car and road dir
		NavigationPoint currentNP = (NavigationPoint) naviPoints.elementAt(npi);
		NavigationPoint nextNP    = (NavigationPoint) naviPoints.elementAt((npi + 1) % naviPoints.size());
		float rx = nextNP.position[0] - currentNP.position[0];
		float rz = nextNP.position[2] - currentNP.position[2];
		float rl = (float) Math.sqrt(rx * rx + rz * rz);
		rx /= rl;
		rz /= rl;
		float cx = (float) Math.cos(Math.toRadians(currentAngle));
		float cz = (float) Math.sin(Math.toRadians(currentAngle));
		return cx * rx + cz * rz;// Dot product
	}

	/**
	 * Returns the sine of the same angle. Its sign tells on which side of the heading the road
	 * direction lies.
	 */
	public static float getCarToRoadOrientation2(float currentAngle, int npi)
	{
		// Get car and road dir
		NavigationPoint currentNP = (NavigationPoint) naviPoints.elementAt(npi);
		NavigationPoint nextNP = (NavigationPoint) naviPoints.elementAt((npi + 1) % naviPoints.size());
		float rx = nextNP.position[0] - currentNP.position[0];
		float rz = nextNP.position[2] - currentNP.position[2];
		float rl = (float) Math.sqrt(rx * rx + rz * rz);
		rx /= rl;
		rz /= rl;
		float cx = (float) Math.cos(Math.toRadians(currentAngle));
		float cz = (float) Math.sin(Math.toRadians(currentAngle));
		return cz * rx - cx * rz;// Cross product
	}

	public void clean()
	{
		// After clean, tracks is null, so any method that walks the tracks will throw.
		tracks.removeAllElements();
		tracks = null;
		naviPoints.removeAllElements();
		leftBandPoints.removeAllElements();
		leftBandPoints.removeAllElements();
		rightBandPoints.removeAllElements();
	}

	//Will read from data stream and will fill tracks vector, with all the ready to 
	//draw and exist track with their objects.
	public void deSerialize(DataInputStream dis) throws IOException
	{
		// A count of zero or less leaves tracks empty. initVisibleStartTracks then throws on
		// lastElement.
		int numElements = dis.readInt();
		Log.DEBUG_LOG(16,"Num road elements: " + numElements);
		tracks = new Vector();
		for (int i = 0; i < numElements; i++)
			tracks.addElement(Track.createFromStream(dis));//read stuff related to our current track.
	}

	/**
	 * Only the right band is measured. The squared distance is divided by 9.5 and clamped, so a
	 * squared distance of 4.75 gives 0.5 and anything from 19 upward gives 1.
	 */
	public float distanceToBand(int npi, float p_x, float p_z)
	{
		// Compute distance to the band
		float maxDistance = WIDTH_OFF_THE_ROAD;
		Vector bandPoints = rightBandPoints;
		int bandPointsCount = bandPoints.size();
		NavigationPoint np1 = (NavigationPoint) bandPoints.elementAt(npi);
		NavigationPoint np2 = (NavigationPoint) bandPoints.elementAt((npi + 1)% bandPointsCount);
		float distance = Utils.sqrDist(p_x, p_z, np1.position[0],np1.position[2], np2.position[0], np2.position[2]);
		distance = distance / maxDistance;//in SQR

		if (distance < 0.0)// clamp to [0, 1]
			distance = 0.0f;
		else if (distance > 1.0f)
			distance = 1.0f;
		return distance;
	}

	public Track getCurrentTrack()
	{
		Track currentTrack_ = (Track) tracks.elementAt(currentTrack);
		return currentTrack_;
	}

	public int getCurrentTrackID()
	{
		return currentTrack;
	}
	
	public float getLastIntersectionDOT() 
	{
		return lastIntersectionDOT;
	}

	public NavigationPoint getNavigationPoint(int npi)
	{
		return (NavigationPoint) naviPoints.elementAt(npi);
	}

	/**
	 * Parameter y is compared against the z coordinate.
	 */
	public int getNearestNaviPoint(float x, float y)
	{
		// Search for geometric nearest among visible tracks
		int npi_geom = 0;
		// Point 0 seeds the minimum whether its track is visible or not. It is returned when no
		// visible point is nearer.
		NavigationPoint np = (NavigationPoint) naviPoints.elementAt(0);
		float dx = np.position[0] - x;
		float dy = np.position[2] - y;
		float minSqrDist = dx * dx + dy * dy;

		for (int i = 1; i < naviPoints.size(); i++)
		{
			np = (NavigationPoint) naviPoints.elementAt(i);

			if (isTrackVisible(np.trackID))// Check if track is visible
			{
				dx = np.position[0] - x;
				dy = np.position[2] - y;
				float sqrDist = dx * dx + dy * dy;
				if (sqrDist < minSqrDist)
				{
					minSqrDist = sqrDist;
					npi_geom = i;
				}
			}
		}
		return npi_geom;
	}

	public Track getNextTrack(int trackID)
	{
		return getTrack((trackID + 1) % tracks.size());
	}

	public int getNumNPs()
	{
		return naviPoints.size();
	}

	public int getNumTracks()
	{
		return tracks.size();
	}

	public Track getPreviousTrack(int trackID)
	{
		return getTrack((trackID - 1 + tracks.size()) % tracks.size());
	}

	//returns the squared XZ distance from the position to the given navigation point
	float getSqrDistanceToNP(int trackID, float[] pos) 
	{
		NavigationPoint np = getNavigationPoint(trackID);
		float diffX = pos[0] - np.position[0];
		float diffZ = pos[2] - np.position[2];
		return (diffX * diffX + diffZ * diffZ);
	}

	public Track getTrack(int index)
	{
		return (Track) tracks.elementAt(index);
	}

	public void initVisibleStartTracks()
	{
		// Shows tracks 0 through DRAW_DISTANCE inclusive, stopping early on short roads.
		for (int i = 0; i <= Platform.DRAW_DISTANCE && i < tracks.size(); i++)
		{
			Track tmpTrack_ = (Track) tracks.elementAt(i);
			if (tmpTrack_ != null)
				tmpTrack_.setVisible(true);
		}

		// The last track is made visible as well
		((Track) tracks.lastElement()).setVisible(true);
	}

	/**
	 * Tests the movement segment against each band segment that touches a visible point. The last
	 * band segment joins back to point 0. The first hit wins.
	 */
	public boolean intersect(float in_x, float in_z, float out_x, float out_z,
			boolean right)
	{
		Vector bandPoints = leftBandPoints;
		if(right) bandPoints = rightBandPoints;

		int bandSize = bandPoints.size();
		int testedNavPts = 0;
		for (int i = 0; i < bandSize; i++)
		{
			// Get navigation band points.
			NavigationPoint p1 = (NavigationPoint) bandPoints.elementAt(i);
			NavigationPoint p2 = (NavigationPoint) bandPoints.elementAt((i + 1)% bandSize);
			
			if(p1.isVisible() || p2.isVisible())//at least one of the navi points must be visible
			{
				boolean isIntersection = Utils.intersection(in_x, in_z, out_x, out_z, 
						p1.position[0], p1.position[2], p2.position[0], p2.position[2]);
			
				testedNavPts++;
				if (isIntersection)
				{
					// Intersection DOT
					// Vector
					float x1 = out_x - in_x;
					float x2 = p2.position[0] - p1.position[0];
					float z1 = out_z - in_z;
					float z2 = p2.position[2] - p1.position[2];
					float mod1 = (float) Math.sqrt(x1 * x1 + z1 * z1);
					float mod2 = (float) Math.sqrt(x2 * x2 + z2 * z2);
					// Absolute cosine between the movement and the band segment: 1 when sliding
					// along the band, 0 when hitting it head on.
					lastIntersectionDOT = (x1 / mod1) * (x2 / mod2) + (z1 / mod1)
							* (z2 / mod2);
		
					if (lastIntersectionDOT < 0)
						lastIntersectionDOT *= -1;
					
					return true;
				}
			}
		}
		return false;
	}

	// Returns the index of the first track whose boundary line is crossed, or -1
	public int intersectBoundary(float in_x, float in_y, float out_x, float out_y)
	{
		for (int i = 0; i < tracks.size(); i++)
		{
			Track track = (Track) tracks.elementAt(i);
			if(Utils.intersection(in_x, in_y, out_x, out_y, track.boundaryLineStart[0], 
									track.boundaryLineStart[2], track.boundaryLineEnd[0],
														track.boundaryLineEnd[2]))
				return i;
		}
		return -1;
	}

	public boolean isTrackVisible(int id)
	{
		Track track = (Track) tracks.elementAt(id);
		return track.isVisible();
	}

	//will draw the track 
	public void render(Graphics3D g)
	{
		// Reset objects to be sorted//get ready
		Track.transparentGameObjects.removeAllElements();
		Track.firstPassGameObjects.removeAllElements();

		// Generate list of views with objects to be sorted
		int viewCount = tracks.size();
		// Drawing starts one track behind the current one. The window holds DRAW_DISTANCE + 1
		// tracks and uses modulo to wrap. Example: with 10 tracks, currentTrack 0 and
		// DRAW_DISTANCE 3, i runs from 12 down to 9 and draws tracks 2, 1, 0, 9.
		int firstVisibleTrack = currentTrack - 1;
		
		if (firstVisibleTrack < 0)
			firstVisibleTrack += viewCount;

		int lastVisibleTrack = firstVisibleTrack + Platform.DRAW_DISTANCE;

		// Prepare all views
		for (int i = lastVisibleTrack; i >= firstVisibleTrack; i--)
		{
			int i0 = i % viewCount;
			Track track = (Track) tracks.elementAt(i0);
			// Every visible track must fill the shared first-pass and transparent lists before
			// anything is drawn. The lists are cleared at the top of each frame.
			track.processFirstPassObjects();
		}

		// Render farthest objects first
		for (int i = 0; i < Track.firstPassGameObjects.size(); i++)
		{
			GameObject obj = (GameObject) Track.firstPassGameObjects.elementAt(i);
			obj.render(g);
		}

		// Render all views from back to front
		for (int i = lastVisibleTrack; i >= firstVisibleTrack; i--)
		{
			int i0 = i % viewCount;
			Track track = (Track) tracks.elementAt(i0);				
			track.render(g);
		}

		// Sort the transparent objects of all views
		Track.transparentGameObjects.sort();
		// Render
		for (int i = 0; i < Track.transparentGameObjects.size(); i++)
		{
			GameObject obj = (GameObject) Track.transparentGameObjects.elementAt(i);
			obj.render(g);
		}
	}

	//this one is called when Renew Track ID is received also for our car 
	//and when entering the track from anywhere.
	public void updateVisibleTracks(int newCurrentTrackID)
	{	
		int viewCount = tracks.size();
		Track tr_ = (Track) tracks.elementAt(currentTrack);

		// These tests use the player's previous track id, so they must come before currentTrack
		// changes. Going from 0 to the last track counts as a reverse crossing, and going from the
		// last track to 0 counts as a forward crossing.
		if (Engine.getLocalPlayer().currentTrackID == 0
				&& newCurrentTrackID == tracks.size() - 1)
			Engine.getLocalPlayer().passedStartLineReversed();
		
		if (newCurrentTrackID == 0 && Engine.getLocalPlayer().currentTrackID == tracks.size() - 1)		
			Engine.getLocalPlayer().passedStartLine();

		currentTrack = newCurrentTrackID;//update it by the current Track
		// clear the visibility from the previous running
		clearTracksVisibility();
		int LOD_Counter = 0;
		// Same window that render draws, from currentTrack - 1 to currentTrack + DRAW_DISTANCE -
		// 1. The first LOD_DISTANCE + 1 tracks (previous, current and next) keep full detail
		// unless debugging forces low detail.
		for (int i = currentTrack - 1; i < currentTrack + Platform.DRAW_DISTANCE; i++)
		{
			int i0 = (i + viewCount) % viewCount;
			
			Track track = (Track) tracks.elementAt(i0 % viewCount);
			track.setVisible(true);
			track.setLOD(LOD_Counter > LOD_DISTANCE | DebugConsole.debug_force_LOD);

			LOD_Counter++;
		}
	}
}
