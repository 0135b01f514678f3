/*
 * A road point with a 3D position and a track ID; the road decides whether that ID's track is
 * visible.
 */
package calsalio.engine;

public class NavigationPoint
{
	public float[] position = new float[3];

	public int trackID;

	public NavigationPoint()
	{
		position[0] = position[1] = position[2] = 0;

		trackID = 0;
	}

	public NavigationPoint( int trackID )
	{
		this.trackID = trackID;
	}

	public boolean isVisible()
	{
		return Engine.gl.road.isTrackVisible( trackID );
	}
}
