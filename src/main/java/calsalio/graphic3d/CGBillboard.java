/*
 * Draws a camera-facing textured square from shared static buffers. Init allocates the arrays and
 * native-order direct buffers. Create fills them with a quad of the given half-size and its
 * texture coordinates. Render copies the camera's billboard orientation, moves the quad to a point
 * and draws it with blending on and depth test off. Destroy drops all references, and Init must
 * run before Create and Render.
 */
package calsalio.graphic3d;

import calsalio.graphic2d.CGAndroidTexture;

import com.mitevik.championshipracing2013.OpenGLRenderer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class CGBillboard {
	private static FloatBuffer m_fVertexBuffer = null;
	private static FloatBuffer m_fTexCoordBuffer = null;
	private static float []m_Position = null;
	private static float []m_UV = null;
 	private static float []m_GlobalMatrix = null;
 	
	/**
	 * Corners go in triangle-strip order: top-left, bottom-left, top-right, bottom-right, all at z
	 * 0. Size 2 gives a 4-by-4 square centred on the origin, and v 0 maps to the top corners.
	 */
	public static void Create(float size)
	{			
		
		m_Position[0] = -size; m_Position[1] = size; m_Position[2] = 0;
		m_Position[3] = -size; m_Position[4] = -size;m_Position[5] = 0;
		m_Position[6] = size; m_Position[7] = size;m_Position[8] = 0;
		m_Position[9] = size; m_Position[10] = -size;m_Position[11] = 0;

		m_fVertexBuffer.put(m_Position,0,m_Position.length);
		// put advances the position and glVertexPointer reads from the current position, so the
		// buffer is rewound to 0.
		m_fVertexBuffer.position(0);

		m_UV[0] = 0.0f; m_UV[1] = 0.0f;
		m_UV[2] = 0.0f; m_UV[3] = 1.0f;
		m_UV[4] = 1.0f; m_UV[5] = 0.0f;
		m_UV[6] = 1.0f; m_UV[7] = 1.0f;

		m_fTexCoordBuffer.put(m_UV,0,m_UV.length);
		m_fTexCoordBuffer.position(0);		
	}

	public static void Destroy()
	{
		m_Position = null;
		m_UV = null;
		m_GlobalMatrix = null;
		
		m_fVertexBuffer = null;
		m_fTexCoordBuffer = null;
	}
	
	public static void Init()
	{

		if(m_Position == null) 
			m_Position= new float[12];
		
		if(m_UV == null)
			m_UV= new float[8];
			
			
		// Allocate vertex buffer for graphics engine
		ByteBuffer	byteBuf;
		// Four bytes per float, and native order so the GL driver reads the values as written.
		// Each Init makes new empty buffers, so Create must run again afterwards to refill them.
		byteBuf = ByteBuffer.allocateDirect(m_Position.length * 4); 
		byteBuf.order(ByteOrder.nativeOrder());
		m_fVertexBuffer = byteBuf.asFloatBuffer();
				
		byteBuf = ByteBuffer.allocateDirect(m_UV.length * 4); 
		byteBuf.order(ByteOrder.nativeOrder());
		m_fTexCoordBuffer = byteBuf.asFloatBuffer();		
		
		if(m_GlobalMatrix == null)
			m_GlobalMatrix = new float[16];
	}
	
	/**
	 * The colour r,g,b,a tints the texture. Afterwards the front face is clockwise, blending is
	 * off and the depth test is on with LEQUAL, while the vertex and texture-coordinate arrays
	 * stay enabled.
	 */
	public static void Render(CGAndroidTexture txt,float x,float y,float z,float r,float g,float b,float a)
	{
		OpenGLRenderer.GL.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		OpenGLRenderer.GL.glEnable(GL10.GL_BLEND);
		OpenGLRenderer.GL.glFrontFace(GL10.GL_CCW);
		OpenGLRenderer.GL.glDisable(GL10.GL_DEPTH_TEST);
		
		OpenGLRenderer.GL.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		OpenGLRenderer.GL.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		
	    OpenGLRenderer.GL.glDisableClientState(GL10.GL_NORMAL_ARRAY);
	    OpenGLRenderer.GL.glDisableClientState(GL10.GL_COLOR_ARRAY);

	    // The billboard matrix from CGCamera holds only the camera rotation with zero translation.
	    // Writing x, y, z into slots 12 to 14, the column-major translation, places the quad there
	    // while it keeps facing the camera.
	    MatrixF44.CopyMatrix(CGCamera.m_BillboardMatrix,m_GlobalMatrix);

	    m_GlobalMatrix[12] = x;
	    m_GlobalMatrix[13] = y;
	    m_GlobalMatrix[14] = z;
		
	    OpenGLRenderer.GL.glMatrixMode(GL10.GL_MODELVIEW);
	    OpenGLRenderer.GL.glLoadIdentity();
	    OpenGLRenderer.GL.glLoadMatrixf(m_GlobalMatrix,0);
	    
	    txt.Activate();
	    OpenGLRenderer.GL.glColor4f(r,g,b,a);
	    OpenGLRenderer.GL.glVertexPointer(3, GL10.GL_FLOAT, 0, m_fVertexBuffer);
	    OpenGLRenderer.GL.glTexCoordPointer(2, GL10.GL_FLOAT, 0, m_fTexCoordBuffer);
	    
	    // Four vertices drawn as a triangle strip make the two triangles of the square.
	    OpenGLRenderer.GL.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	    
	    OpenGLRenderer.GL.glFrontFace(GL10.GL_CW);	    
	    OpenGLRenderer.GL.glDisable(GL10.GL_BLEND);
	    OpenGLRenderer.GL.glEnable(GL10.GL_DEPTH_TEST);
	    OpenGLRenderer.GL.glDepthFunc(GL10.GL_LEQUAL);
	}
}
