/*
 * A 2x2 float matrix whose vector product treats each pair of fields as a column: the transformed
 * x is in.x*_00 + in.y*_10 and y is in.x*_01 + in.y*_11. Callers fill an instance as identity,
 * copy, rotation, scale, product or edge-derived transform, then apply it with
 * MatrixF22_Mul_VectorF2. GetTransformMatrix works through one static scratch vector shared by all
 * calls.
 */
package calsalio.core;

class MatrixF22 {
	public float _00, _01;
	public float _10, _11;

	static VectorF2 scratchVector = new VectorF2();

	public static void GetTransformMatrix(VectorF2 edge, MatrixF22 out) {
		// Setup the rotation matrix:
		scratchVector.x = edge.x;
		scratchVector.y = edge.y;

		scratchVector.Normalize();

		// When the normalized x is exactly zero, the result is a uniform diagonal scale by 1/y
		// instead of the general rotation below.
		if (scratchVector.x == 0.0) {
			out._00 = 1.0f / scratchVector.y;
			out._10 = 0;
			out._01 = 0;
			out._11 = 1.0f / scratchVector.y;
			return;
		}

		// This is the squared length of the normalized vector, and each entry is divided by it.
		float fOneOverScale = scratchVector.x * scratchVector.x + scratchVector.y * scratchVector.y;

		out._00 = scratchVector.y / fOneOverScale;
		out._10 = -scratchVector.x / fOneOverScale;

		out._01 = scratchVector.x / fOneOverScale;
		out._11 = scratchVector.y / fOneOverScale;
	}

	public void MatrixF22_Copy(MatrixF22 matrix_in) {
		_00 = matrix_in._00;
		_01 = matrix_in._01;
		_10 = matrix_in._10;
		_11 = matrix_in._11;
	}

	public void MatrixF22_Identity() {
		_00 = 1.0f;
		_01 = 0.0f;
		_10 = 0.0f;
		_11 = 1.0f;
	}

	public void MatrixF22_Mul_VectorF2(VectorF2 in, VectorF2 out) {
		out.x = in.x * _00 + in.y * _10;
		out.y = in.x * _01 + in.y * _11;
	}

	/**
	 * Produces a then b composed, so applying the result equals applying matrix_b first and
	 * matrix_a second; this must not be either argument, because its fields are overwritten while
	 * still being read.
	 */
	public void MatrixF22_Multiply(MatrixF22 matrix_a, MatrixF22 matrix_b) {
		_00 = matrix_a._00 * matrix_b._00 + matrix_a._10 * matrix_b._01;
		_10 = matrix_a._00 * matrix_b._10 + matrix_a._10 * matrix_b._11;
		_01 = matrix_a._01 * matrix_b._00 + matrix_a._11 * matrix_b._01;
		_11 = matrix_a._01 * matrix_b._10 + matrix_a._11 * matrix_b._11;
	}

	/**
	 * With f_sin and f_cos of one angle, (1,0) maps to (cos, sin), a counter-clockwise turn when y
	 * points up.
	 */
	public void MatrixF22_Rot(float f_sin, float f_cos, float random) {
		_00 = f_cos;
		_10 = -f_sin;

		_01 = f_sin;
		_11 = f_cos;
	}

	public void MatrixF22_Scale(float x, float y) {
		_00 = x;
		_01 = 0;

		_10 = 0;
		_11 = y;
	}
}
