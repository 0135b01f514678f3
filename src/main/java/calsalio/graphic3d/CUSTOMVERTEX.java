package calsalio.graphic3d;

/**
 * One mesh vertex as read from a .G file.
 */
public class CUSTOMVERTEX
{
	public float[] position = new float[3];
	public float[] normal = new float[3];
	public float tu, tv;
	public float tu2, tv2;
	public float[] index_weight_12 = new float[4];
	public float[] index_weight_34 = new float[4];
}
