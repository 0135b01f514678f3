/*
 * Holds a 4x4 float matrix in a row-major 16-element array for row vectors: a point is multiplied
 * on the left, and translation sits in elements 12 to 14. Static helpers fill caller-given
 * matrices with identity, scale and rotations, and multiply matrices. The BGTransform methods
 * compose onto this matrix: post* multiplies on the right, pre* on the left. Products go through
 * static scratch arrays shared by every instance, which lets the output alias an input.
 */
package calsalio.graphic3d;

public class MatrixF44 implements BGTransform  {
	public float[] elements = new float[16];
	
    /**
     * Scratch matrix for postScale and postRotate; its contents are overwritten on every call.
     */
    protected static MatrixF44 pDst = new MatrixF44();
    
	/**
	 * Shared buffer returned by get(); the next get() on any instance overwrites it.
	 */
	protected static float[] values = new float[16];
	/**
	 * Scratch product for MatrixF44_Multiply, written fully before being copied out.
	 */
	protected static MatrixF44 op2 = new MatrixF44();
		
	/**
	 * Index is row*4+column, so Get(3,0) is elements[12], the x translation.
	 */
	float Get(int iRow, int iColumn){
		return elements[(iRow<<2)+iColumn];
	}
	
	
	public MatrixF44(){
		MatrixF44_Identity(this);
	}
	
	public static void CopyMatrix(float pDest[], float pSrc[]){
		for (int i=0;i<16;i++)
			pSrc[i] = pDest[i];
	}


	public static void IdentityMatrix(float pDest[]){
		pDest[ 0] = 1.0f; pDest[ 1] = 0.0f; pDest[ 2] = 0.0f; pDest[ 3] = 0.0f; 
		pDest[ 4] = 0.0f; pDest[ 5] = 1.0f; pDest[ 6] = 0.0f; pDest[ 7] = 0.0f; 
		pDest[ 8] = 0.0f; pDest[ 9] = 0.0f; pDest[10] = 1.0f; pDest[11] = 0.0f; 
		pDest[12] = 0.0f; pDest[13] = 0.0f; pDest[14] = 0.0f; pDest[15] = 1.0f;
	}
	
	/**
     * Copies one MatrixF44  into another MatrixF44.
     */
    public static void MatrixF44_Copy(MatrixF44 mSrc, MatrixF44 mDst) {
		for (int i=0;i<16;i++)
			mDst.elements[i] = mSrc.elements[i];
    }

    /**
	 * Sets MatrixF44 as identity.
	 */
    public static void MatrixF44_Identity(MatrixF44 mDst) {	  
		for (int i=0;i<16;i++)
			mDst.elements[i] = 0;
		mDst.elements[0]=1;
		mDst.elements[5]=1;
		mDst.elements[10]=1;
		mDst.elements[15]=1;
    }

    /**
	 * Multiplies one vector by one MatrixF44 .
	 */
	public static void MatrixF44_Mul_VectorF3(VectorF3 v1, MatrixF44 matSrc, VectorF3 v2) {
		// Uses only the upper 3x3 block (row-vector form), so translation in elements 12 to 14 is
		// not applied.
		v2.x = 
			v1.x*matSrc.elements[0] + 
			v1.y*matSrc.elements[4] + 
			v1.z*matSrc.elements[8];
		v2.y = 
			v1.x*matSrc.elements[1] + 
			v1.y*matSrc.elements[5] + 
			v1.z*matSrc.elements[9];
		v2.z = 
			v1.x*matSrc.elements[2] + 
			v1.y*matSrc.elements[6] + 
			v1.z*matSrc.elements[10];
    }

    /**
     * Sets up a scaling matrix.
     */
    public static void MatrixF44_Scale(MatrixF44 mDst,float scaleX, float scaleY, float scaleZ) {
		for (int i=0;i<16;i++)
			mDst.elements[i] = 0;
		mDst.elements[0] = scaleX;
		mDst.elements[5] = scaleY;
		mDst.elements[10] = scaleZ;
		mDst.elements[15] = 1;
    }

    /**
     * Sets up a rotation matrix around the given axis.
     */
	 public static void MatrixF44_RotXYZ(MatrixF44 mDst,float angle, float Xaxis, float Yaxis, float Zaxis) {
		// The diagonal x² + (1−x²)c equals c + x²(1−c), so the result is a rotation only for a
		// unit axis. At angle 0, s=0 and c=1, so every diagonal is 1 and every off-diagonal is 0,
		// which gives the identity.
		float s = (float)Math.sin(angle);
		float c = (float)Math.cos(angle);
		float oneMinusC = 1.0f - c;

		mDst.elements[0] =  Xaxis * Xaxis + (1.0f - Xaxis * Xaxis) * c;
		mDst.elements[1] =  Xaxis * Yaxis * oneMinusC - Zaxis * s;
		mDst.elements[2] =  Xaxis * Zaxis * oneMinusC + Yaxis * s;
		mDst.elements[3] =  0;
		mDst.elements[4] =  Xaxis * Yaxis * oneMinusC + Zaxis * s;
		mDst.elements[5] =  Yaxis * Yaxis + (1.0f - Yaxis * Yaxis) * c;
		mDst.elements[6] =  Yaxis * Zaxis * oneMinusC - Xaxis * s;
		mDst.elements[7] =  0;
		mDst.elements[8] =  Xaxis * Zaxis * oneMinusC - Yaxis * s;
		mDst.elements[9] =  Yaxis * Zaxis * oneMinusC + Xaxis * s;
		mDst.elements[10] =  Zaxis * Zaxis + (1.0f - Zaxis * Zaxis) * c;
		mDst.elements[11] =  0;
		mDst.elements[12] =  0;
		mDst.elements[13] =  0;
		mDst.elements[14] =  0;
		mDst.elements[15] =  1;
    }
	 
	 
	 

    /**
	* Rotates the X axis.
	*/
	public static void MatrixF44_RotX(MatrixF44 mDst,float angle) {
		MatrixF44_Identity(mDst);
		// With row vectors at angle π/2, (0,1,0) maps to (0,0,1).
		mDst.elements[6] = (float) Math.sin(angle);
		mDst.elements[9] = -(float) Math.sin(angle);
		mDst.elements[10] = mDst.elements[5] = (float) Math.cos(angle);
    }

    /**
     * Rotates the X axis.
     * angle = sine, cos = cosine; the last parameter is unused.
     */
	public static void MatrixF44_RotX(MatrixF44 mDst,float angle, float cos, float nul) {
		MatrixF44_Identity(mDst);
		mDst.elements[10] = mDst.elements[5] = cos;
		mDst.elements[6] = angle;
		mDst.elements[9] = -angle;
    }
	
    /**
     * Rotates the Y axis.
     */
	public static void MatrixF44_RotY(MatrixF44 mDst,float angle) {
		MatrixF44_Identity(mDst);
		// At angle π/2, (1,0,0) maps to (0,0,−1).
		mDst.elements[2] = -(float) Math.sin(angle);
		mDst.elements[8] = (float) Math.sin(angle);
		mDst.elements[10] = mDst.elements[0] = (float) Math.cos(angle);
    }
	
    /**
     * Rotates the Y axis.
     * @param angle = sinus
     * @param pos = cosinus
     */
	public static void MatrixF44_RotY(MatrixF44 mDst,float angle, float pos, float nuul) {
		MatrixF44_Identity(mDst);
		mDst.elements[10] = mDst.elements[0] = pos;
		mDst.elements[2] = -angle;
		mDst.elements[8] = angle;
    }

    /**
     * Rotates the Z axis.
     */
	public static void MatrixF44_RotZ(MatrixF44 mDst,float angle) {
		MatrixF44_Identity(mDst);
		// At angle π/2, (1,0,0) maps to (0,1,0): x' = e0 = 0 and y' = e1 = 1.
		mDst.elements[1] = (float) Math.sin(angle);
		mDst.elements[4] = -(float) Math.sin(angle);
		mDst.elements[5] = mDst.elements[0] = (float) Math.cos(angle);
    }
	
    /**
     * Rotates the Z axis.
     */
	public static void MatrixF44_RotZ(MatrixF44 mDst,float angle, float cos, float NULL) {
		MatrixF44_Identity(mDst);
		mDst.elements[5] = mDst.elements[0] = cos;
		mDst.elements[1] = angle;
		mDst.elements[4] = -angle;
    }

    /**
     * Multiplies one MatrixF44 by another MatrixF44: result = left * right.
     */
	public static void MatrixF44_Multiply(MatrixF44 mLeft, MatrixF44 mRight, MatrixF44 result) {
		float Sum;
		for (int j=0;j<4;j++) {
			for (int i=0;i<4;i++) {
				Sum = 0;
				for (int k=0;k<4;k++)
					Sum += mRight.elements[k*4+i]*mLeft.elements[j*4+k];
				op2.elements[j*4+i] = Sum;
			}
		}
		// The product is built in op2 first, so result may be the same object as mLeft or mRight,
		// as postScale and preRotate rely on.
		MatrixF44_Copy(op2, result);
    }

	protected static float[] ret = new float[16];
	/**
	 * Same product m1*m2 on raw arrays, staged in the static ret so that aRet may alias m1 or m2.
	 */
	public static void MultiplyMatrixes(float[] m1, float[] m2, float[] aRet){
		 int i, j, k; 
		 float Sum;

		 for (i=0;i<4;i++)
		   for (j=0;j<4;j++){
			   Sum = 0;
			  for(k = 0; k < 4; k++){
				  Sum += m2[k*4+i]*m1[j*4+k];
			  }

			  ret[4*j+i] = Sum;
		   }
		 
		 for (i=0;i<16;i++)
			 aRet[i] = ret[i];
		}

	@Override
	public void invert(){
	}

	@Override
	public void transpose(){
		// j starts at i+1, so each pair across the diagonal is swapped exactly once; starting at 0
		// would swap each pair back.
		for (int i=0;i<4;i++)
			for (int j=i+1;j<4;j++){
				float tmp = elements[j*4+i];
				elements[j*4+i] = elements[i*4+j];
				elements[i*4+j] = tmp;
			}
	}

	@Override
	public void setIdentity(){
		MatrixF44_Identity(this);
	}

	@Override
	public float[] get(){
		System.arraycopy(elements, 0, values, 0, 16);
		return values;
	}

	@Override
	public void set(float[] t){
		System.arraycopy(t, 0, elements, 0, 16);
	}


	@Override
	public void postScale(float x, float y, float z) {
		MatrixF44_Scale( pDst, x, y, z ); // scaling matrix
		// this = this * S; with row vectors, the scaling is applied after the existing transform.
		MatrixF44_Multiply( this, pDst, this); // update destination matrix by scaling matrix
	}

	@Override
	public void postTranslate(float x, float y, float z) {
		// Adds directly to the translation row, which equals this * T when elements 3, 7 and 11
		// are 0 and element 15 is 1.
		elements[12] += x;
		elements[13] += y;
		elements[14] += z;
	};

	@Override
	public void postRotate(float aAngle, float aVectorX, float aVectorY, float aVectorZ) {
		MatrixF44_RotXYZ( pDst, aAngle, aVectorX, aVectorY, aVectorZ ); // rotation matrix					
		MatrixF44_Multiply( this, pDst, this); // update destination matrix by rotation matrix
	}

	@Override
	public void postMultiply(BGTransform transform) {
		// For a MatrixF44 this is the shared values copy, so passing this itself still reads the
		// old entries.
		float[] _m = transform.get();
		
		int i, j, k; 
		 float Sum;

		 for (i=0;i<4;i++)
		   for (j=0;j<4;j++){
			   Sum = 0;
			  for(k = 0; k < 4; k++){
				  Sum += _m[k*4+i]*elements[j*4+k];
			  }
			 // Staged in ret, as in MultiplyMatrixes, because elements is still being read.
			 ret[4*j+i] = Sum; 
		   }
		 
		 System.arraycopy(ret, 0, elements, 0, 16);
	}
	
	@Override
	public void transform(float[] aPoint) {
		float [] v1 = new float[4];
		// aPoint needs at least 4 entries. The copy lets each output overwrite aPoint while the
		// original inputs are still read, and w (aPoint[3]) scales the translation row.
		System.arraycopy(aPoint, 0, v1, 0, 4);
			
	    aPoint[0] = v1[0]*elements[0] + 
			v1[1]*elements[4] + 
			v1[2]*elements[8] + 
			v1[3]*elements[12];
	    
	    aPoint[1] = 
			v1[0]*elements[1] + 
			v1[1]*elements[5] + 
			v1[2]*elements[9] + 
			v1[3]*elements[13];
	    
		aPoint[2] = 
			v1[0]*elements[2] + 
			v1[1]*elements[6] + 
			v1[2]*elements[10] + 
			v1[3]*elements[14];		
		
		aPoint[3] = 
			v1[0]*elements[3] + 
			v1[1]*elements[7] + 
			v1[2]*elements[11] + 
			v1[3]*elements[15];				
	}

	@Override
	public void set(BGTransform transform) {
		float[] m = transform.get();
		System.arraycopy(m, 0, elements, 0, 16);
	}


	public void preRotateX(float angle) {
		MatrixF44 M = new MatrixF44();
		MatrixF44_RotX( M, angle);
		// this = R * this, so the rotation acts on a point before the existing transform.
		MatrixF44_Multiply(M, this, this);		
	}


	public void preRotateY(float angle) {
		MatrixF44 M = new MatrixF44();
		MatrixF44_RotY( M, angle);
		MatrixF44_Multiply(M, this, this);		
	}


	public void preRotateZ(float angle) {
		MatrixF44 M = new MatrixF44();
		MatrixF44_RotZ( M, angle);
		MatrixF44_Multiply(M, this, this);			
	}
}
