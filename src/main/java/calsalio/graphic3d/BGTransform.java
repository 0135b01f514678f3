/*
 * Contract for a mutable transform matrix: reset, invert or transpose it, copy values in or out as
 * float arrays, and compose rotations, translations and scales by post-multiplying.
 */
package calsalio.graphic3d;

public interface BGTransform {

	public void setIdentity();
	
	public void invert();
	
	public void transpose();
	
	public void set(float[] Mat);
	
	public float[] get();
	
	public void postMultiply(BGTransform other);
	
	public void postRotate(float x, float y, float z, float angle);
	
	public void postTranslate(float x, float y, float z);
	
	public void transform(float[] model);
	
	public void set(BGTransform other);
	
	public void postScale(float x, float y, float z);
}
