package calsalio.graphic3d;

/**
 * Class represents 3d vector.
 */
public class VectorF3{
	public float x;
	public float y;
	public float z;

	protected VectorF3(){
		x = 0;
		y = 0;
		z = 0;
	}
	VectorF3(float xVal, float yVal, float zVal){
        x=xVal;
        y=yVal;
        z=zVal;
	}
	
   /**
    * Calculates dot produst of two vectors.
    */
	public static float VectorF3_DotProduct(VectorF3 v1, VectorF3 v2) {
		return	(v1.x*v2.x)+
			(v1.y*v2.y)+
			(v1.z*v2.z);
    }

	/**
	 * Computes cross product of two vectors into ret.
	 */
	public static void VectorF3_CrossProduct(VectorF3 v1, VectorF3 v2, VectorF3 ret) {
		// ret must differ from v1 and v2, because ret.x is written before those fields are read
		// again.
		ret.x = ((v1.y*v2.z) - (v1.z*v2.y));
		ret.y = ((v1.z*v2.x) - (v1.x*v2.z));
		ret.z = ((v1.x*v2.y) - (v1.y*v2.x));
    }

    /**
	 * Normalizes a vector, turning it into a unit vector, and returning the original length.
	 */
	public static float VectorF3_Normalize(VectorF3 in, VectorF3 out) {
		// Zero-length input is copied unchanged and 0 is returned. (3,0,4) becomes (0.6,0,0.8) and
		// returns 5. in and out may be the same object.
		float magnitude = (float)Math.sqrt( in.x*in.x+in.y*in.y+in.z*in.z );
		if(magnitude > 0) {
			out.x = in.x/magnitude;
			out.y = in.y/magnitude;
			out.z = in.z/magnitude;
		} else {
			out.x = in.x;
			out.y = in.y;
			out.z = in.z;
		}
		return magnitude;
    }
    
}
