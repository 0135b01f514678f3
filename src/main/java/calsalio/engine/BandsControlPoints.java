package calsalio.engine;

/**
 * Band data set up by EngineObjectsCache.init; the race reads its band points
 * from Road instead, so there is nothing left to set up here.
 */
public class BandsControlPoints
{
	public void initialize()
	{
	}
}
