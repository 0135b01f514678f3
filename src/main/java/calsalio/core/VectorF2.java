package calsalio.core;

public class VectorF2 
{
	public float x;
	public float y;

	// Rotates the unit vector (0, 1) by the given angle in degrees and stores the result in out_vec.
	public static void VectorFromAngle(float in_fAngle, VectorF2 out_vec)
	{
		VectorF2 v2fStarter = new VectorF2();
		v2fStarter.x = 0.0f;
		v2fStarter.y = 1.0f;
		// Degrees to radians with pi taken as 3.1415, so 90 becomes 1.57075.
		float fAngle = 3.1415f * in_fAngle / 180.0f;

		MatrixF22 matRot = new MatrixF22();

		matRot.MatrixF22_Rot(
				(float)Math.sin(fAngle),
				(float)Math.cos(fAngle), in_fAngle);

		// out_vec must be non-null; the result is written into it, not returned.
		matRot.MatrixF22_Mul_VectorF2(v2fStarter, out_vec);
	}

	/**
	 * Scales to unit length and returns the length it had before; a zero vector stays (0, 0) and
	 * returns 0.
	 */
	public float Normalize()
	{
		float fNorm = (float)Math.sqrt(x * x + y * y);
		if (fNorm > 0.0f)
		{
			x /= fNorm;
			y /= fNorm;
		}
		else
		{
			x = 0.0f;
			y = 0.0f;
		}
		return fNorm;
	}

	// Returns the angle in degrees (0..360) between the vector and (0, 1), or -3000 for a zero vector.
	public static float AngleFromVector(VectorF2 in_vec )
	{
		float fResult = -3000.0f;
		if (0.0f == in_vec.x && 0.0f == in_vec.y)
		{
			return fResult;
		}
		float fLen = in_vec.x * in_vec.x + in_vec.y * in_vec.y;
		// A squared length up to 1e-6 (a length up to 0.001) also counts as zero.
		if ( ( fLen ) <= 0.000001f )
		{
			return fResult;
		}
		float fLen2 = (float)Math.sqrt(fLen);
			
		fResult = 
			(float)Math.acos(
			0.0f * ( in_vec.x / fLen2) +
			1.0f * ( in_vec.y / fLen2));
	
		// radians to degrees
		fResult *= 57.29579f;

		// acos only yields 0..180, so vectors with negative x are mirrored: (-1, 0) gives 90, then
		// 270.
		if (in_vec.x < 0.0f)
		{
			fResult = 360.0f - fResult;
		}

		if (fResult < 0.0f)
		{
			fResult += 360.0f;
		}
		return fResult;
	}


}
