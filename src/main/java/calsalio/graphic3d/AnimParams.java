package calsalio.graphic3d;

/**
 * Frame range of one animation of a CGObject; m_nFlag 0 stops at the last frame,
 * 1 loops, otherwise the animation type to go on with.
 */
public class AnimParams
{
	public int m_nStartFrame;
	public int m_nStopFrame;
	public int m_nFlag;
}
