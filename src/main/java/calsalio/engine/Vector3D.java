package calsalio.engine;

import calsalio.graphic3d.VectorF3;

/**
 * 3D vector with the instance operations the engine uses.
 */
public class Vector3D extends VectorF3
{
	public Vector3D()
	{
	}

	public Vector3D(float x, float y, float z)
	{
		set(x, y, z);
	}

	public void set(float x, float y, float z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public float length()
	{
		return (float)Math.sqrt(x * x + y * y + z * z);
	}

	public void normalize()
	{
		VectorF3_Normalize(this, this);
	}
}
