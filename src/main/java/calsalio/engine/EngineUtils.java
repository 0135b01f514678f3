/*
 * Static math helpers: integer clamping, linear interpolation, sine and cosine looked up by whole
 * degrees, 2D segment intersection, point-in-rectangle tests and point-to-line distance. The
 * lookup tables are filled only by initTRIGONOMETRY, which must run before SIN or COS, otherwise
 * they return 0.
 */
package calsalio.engine;

public class EngineUtils {

	public static final int SCALE_FIT_HEIGHT = 2;
	public static final int SCALE_FIT_WIDTH = 1;
	public static int CLAMP_INT(int val, int min, int max)
	{
		return val < min ? min : (val > max ? max : val);
	}
	/**
	 * Truncates toward zero, then wraps: -30.7 becomes -30, -30 % 360 is -30, plus 360 gives 330.
	 */
	public static float COS(float degress)
	{
	    int tabAngle = ((int)degress) % 360;
	    if(tabAngle < 0)
	        tabAngle += 360;
	    return cos_Table[tabAngle];
	}

	/**
	 * perc is not clamped: 0 gives from, 1 gives to, and values outside extrapolate.
	 */
	public static float Lerp(float from, float to, float perc)
	{
		return from*(1-perc) + to*perc;
	}
	public static float SIN(float degress)
	{
	    int tabAngle = ((int)degress) % 360;
	    if(tabAngle < 0)
	        tabAngle += 360;
	    return sin_Table[tabAngle];
	}
	public static void initTRIGONOMETRY()
	{
	    for(int i=0; i<360; i++){
	        cos_Table[i] = (float)Math.cos(Math.toRadians(i));
	        sin_Table[i] = (float)Math.sin(Math.toRadians(i));
	    }
	}
	/**
	 * Strict bounds mean segments touching only at an endpoint return false; parallel or collinear
	 * segments make denom 0 and also return false.
	 */
	public static boolean intersection(float x1,
			                     float y1,
			                     float x2,
			                     float y2,
			                     float x3,
			                     float y3,
			                     float x4,
			                     float y4)
	{
		float ua, ub;
		float denom = (y4 - y3) * (x2 - x1) - (x4 - x3) * (y2 - y1);

		if (denom == 0)
		{
			return false;
		}
		else
		{
			ua = ((x4 - x3) * (y1 - y3) - (y4 - y3) * (x1 - x3)) / denom;
			ub = ((x2 - x1) * (y1 - y3) - (y2 - y1) * (x1 - x3)) / denom;

			return ua > 0 && ua < 1 && ub > 0 && ub < 1;
		}
	}
	 public static boolean isPointInRect(int x, int y, int x1, int y1, int x2, int y2)
	    {
	        if ((x > x1) && (x < x2) && (y > y1) && (y < y2))
	        {
	            return true;
	        }
	        else
	        {
	            return false;
	        }
	    }

	 public static boolean isPointInRect2(int x, int y, int x1, int y1, int width, int height)
	    {
	        return isPointInRect(x, y, x1, y1, x1 + width, y1 + height);
	    }

	/**
	 * Returns the perpendicular distance, not squared, from p to the infinite line through a and
	 * b; when a equals b it divides by zero.
	 */
	public static float sqrDist(float px, float py, float ax, float ay, float bx, float by)
	{
		return Math.abs((bx - ax) * (ay - py) - (ax - px) * (by - ay)) / (float)Math.sqrt((bx - ax) * (bx - ax) + (by - ay) * (by - ay));
	}

	private static float[]cos_Table = new float[360];
	private static float[]sin_Table = new float[360];

}
