/*
 * Draws a flat textured quad, such as a shadow, under a given matrix using static buffers. Init
 * allocates the arrays and direct buffers, Create fills them for a size, Render draws them and
 * Destroy releases them. Create and Render need Init to have run first.
 */
package calsalio.graphic3d;

import calsalio.graphic2d.CGAndroidTexture;

import com.mitevik.championshipracing2013.OpenGLRenderer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class CGShadowPlanar {

    static private FloatBuffer m_fVertexBuffer = null;
    static private FloatBuffer m_fTexCoordBuffer = null;
    static private float[] m_Position = null;
    static private float[] m_UV = null;

    /**
     * Builds a quad in the y = 0 plane spanning plus and minus fSize on x and fHeight on z, in
     * triangle-strip order. With fSize 2 and fHeight 1 the corners are (-2,0,-1), (-2,0,1),
     * (2,0,-1), (2,0,1).
     */
    static public void Create(float fSize, float fHeight) {
		m_Position[0] = -fSize; m_Position[1] = 0;	m_Position[2] = -fHeight;	
		m_Position[3] = -fSize; m_Position[4] = 0; 	m_Position[5] = fHeight;
		m_Position[6] = fSize; m_Position[7] = 0; m_Position[8] = -fHeight;	
		m_Position[9] = fSize; m_Position[10] = 0; m_Position[11] = fHeight;

        m_fVertexBuffer.put(m_Position,0,m_Position.length);
        // Rewinding after the put lets Render read from the start and lets a later Create
        // overwrite the same floats.
        m_fVertexBuffer.position(0);
		
		// The UVs map the four texture corners onto the four quad corners in the same order.
		m_UV[0] = 0; m_UV[1] = 0;
		m_UV[2] = 0; m_UV[3] = 1;
		m_UV[4] = 1; m_UV[5] = 0;
		m_UV[6] = 1; m_UV[7] = 1;

        m_fTexCoordBuffer.put(m_UV,0,m_UV.length);
        m_fTexCoordBuffer.position(0);
    }
    
    static public void Destroy() {
    	m_Position = null;
    	m_UV = null;
    	
        m_fVertexBuffer =null;
        m_fTexCoordBuffer = null;
    }

    static public void Init() {
    	if(m_Position == null) {
    		m_Position = new float[4 * 3];
    	}
    	if(m_UV == null) {
    		m_UV = new float[4 * 2];
    	}

        // Direct buffers in native byte order at 4 bytes per float, the form the GL pointer calls
        // read.
        ByteBuffer byteBuf = ByteBuffer.allocateDirect(m_Position.length * 4);
        byteBuf.order(ByteOrder.nativeOrder());
        m_fVertexBuffer = byteBuf.asFloatBuffer();

        ByteBuffer byteBuf2 = ByteBuffer.allocateDirect(m_UV.length * 4);
        byteBuf2.order(ByteOrder.nativeOrder());
        m_fTexCoordBuffer = byteBuf2.asFloatBuffer();
	}
    

    static public void Render(CGAndroidTexture pTexture, float[] pMatrix) {
    	// Lifts the quad 0.01 on y above the surface it lies on; the change is written into the
    	// caller's array.
    	pMatrix[13] += 0.01f;
		
		OpenGLRenderer.GL.glBlendFunc(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);
		OpenGLRenderer.GL.glEnable(GL10.GL_BLEND);
		// Depth writes are off so the quad does not hide what is drawn after it.
		OpenGLRenderer.GL.glDepthMask(false);
		OpenGLRenderer.GL.glFrontFace(GL10.GL_CW);
		
		OpenGLRenderer.GL.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		OpenGLRenderer.GL.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		OpenGLRenderer.GL.glDisableClientState(GL10.GL_COLOR_ARRAY);
		OpenGLRenderer.GL.glDisableClientState(GL10.GL_NORMAL_ARRAY);

        OpenGLRenderer.GL.glMatrixMode(GL10.GL_MODELVIEW);
        OpenGLRenderer.GL.glLoadIdentity();
		
        OpenGLRenderer.GL.glLoadMatrixf(pMatrix,0);
		pTexture.Activate();

		OpenGLRenderer.GL.glColor4f(1,1,1,1);

        OpenGLRenderer.GL.glVertexPointer(3,GL10.GL_FLOAT,0,m_fVertexBuffer);
        OpenGLRenderer.GL.glTexCoordPointer(2,GL10.GL_FLOAT, 0, m_fTexCoordBuffer);
		
		OpenGLRenderer.GL.glDrawArrays(GL10.GL_TRIANGLE_STRIP,0,4);
		
		// Restores counter-clockwise front faces, blending off and depth writes on for later
		// draws.
		OpenGLRenderer.GL.glFrontFace(GL10.GL_CCW);
		OpenGLRenderer.GL.glDisable(GL10.GL_BLEND);
		OpenGLRenderer.GL.glDepthMask(true);
		
    }
}
