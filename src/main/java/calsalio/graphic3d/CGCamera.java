package calsalio.graphic3d;

import android.opengl.GLU;

import com.mitevik.championshipracing2013.OpenGLRenderer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class CGCamera {

	public static float	m_fCameraX;
	public static float m_fCameraY;
	public static float m_fCameraZ;
	public static float m_fTargetX;
	public static float m_fTargetY;
	public static float m_fTargetZ;
	public static float m_fFOV;
	public static float m_fNearPlane;
	public static float m_fFarPlane;
	public static float m_fAspect;
	
	protected static VectorF3 dir_z	= new VectorF3();
	protected static VectorF3 dir_up= new VectorF3();
	protected static VectorF3 dir_x	= new VectorF3();
	
	protected static float[] modelview = new float[16]; 	
	protected static int[]	 view = new int [4];

	public static int m_nViewRectMinX =0;
	public static int m_nViewRectMinY =0;
	public static int m_nViewRectMaxX =320;
	public static int m_nViewRectMaxY =480;
	public static int m_nViewDX = 320;
	public static int m_nViewDY = 480;
	public static char m_bDefaultUpVector='\u0001';
	public static int	m_nPortraitOrientation = 1;
	
	public static float[] m_View = new float[4];
	public static float[] m_ProjectionMatrix = new float[16];
	public static float[] m_BillboardMatrix = new float[16];
	
	public static float GetAspect() {
		return m_fAspect;
	}
	public static float GetCameraPosX() {
		return m_fCameraX;
	}
	public static float GetCameraPosY() {
		return m_fCameraY;
	}
	public static float GetCameraPosZ() {
		return m_fCameraZ;
	}
	public static float GetCameraTargetX() {
		return m_fTargetX;
	}
	public static float GetCameraTargetY() {
		return m_fTargetY;
	}
	public static float GetCameraTargetZ() {
		return m_fTargetZ;
	}
	public static float GetFOV() {
		return m_fFOV;
	}
	public static float GetFarPlane() {
		return m_fFarPlane;
	}
	public static float GetNearPlane() {
		return m_fNearPlane;
	}
	public static void SetAspect(float aspect) {
		m_fAspect = aspect;
	}
	public static void SetCameraPos(float x, float y, float z) {
		m_fCameraX = x;
		m_fCameraY = y;
		m_fCameraZ = z;
	}
	public static void SetCameraPosX(float x) {
		m_fCameraX = x;
	}
	public static void SetCameraPosY(float y) {
		m_fCameraY = y;
	}
	public static void SetCameraPosZ(float z) {
		m_fCameraZ = z;
	}
	public static void SetCameraTarget(float x, float y, float z) {
		m_fTargetX = x;
		m_fTargetY = y;
		m_fTargetZ = z;
	}
	public static void SetCameraTargetX(float x) {
		m_fTargetX = x;
	}
	public static void SetCameraTargetY(float y) {
		m_fTargetY = y;
	}
	public static void SetCameraTargetZ(float z) {
		m_fTargetZ = z;
	}
	public static void SetFOV(float fov) {
		m_fFOV = fov;
	}
	public static void SetFarPlane(float far) {
		m_fFarPlane = far;
	}
	public static void SetNearPlane(float near) {
		m_fNearPlane = near;
	}
	public static void SetupBillboardMatrix() {
	}
	
	public static void SetupCamera(GL10 gl)
	{	
		OpenGLRenderer.GL.glViewport(0, 0, m_nViewDX,m_nViewDY);
		
		OpenGLRenderer.GL.glMatrixMode(GL10.GL_PROJECTION);
		OpenGLRenderer.GL.glLoadIdentity();
		GLU.gluPerspective(OpenGLRenderer.GL, m_fFOV*2.0f, (float) m_nViewDX / (float) m_nViewDY, m_fNearPlane,m_fFarPlane);		
		GLU.gluLookAt(OpenGLRenderer.GL, m_fCameraX,m_fCameraY,m_fCameraZ,m_fTargetX,m_fTargetY,m_fTargetZ,0.0f,1.0f,0.0f);   
				
		dir_z.x = m_fCameraX - m_fTargetX;
		dir_z.y = m_fCameraY - m_fTargetY;
		dir_z.z = m_fCameraZ - m_fTargetZ;		
		VectorF3.VectorF3_Normalize(dir_z, dir_z);
	    // X
	    dir_up.x = 0;dir_up.y = 1;dir_up.z = 0;  
	    VectorF3.VectorF3_CrossProduct(dir_up,dir_z,dir_x);
	    VectorF3.VectorF3_Normalize(dir_x, dir_x);
	    // Y
	    VectorF3.VectorF3_CrossProduct(dir_z,dir_x,dir_up);
	    VectorF3.VectorF3_Normalize(dir_up, dir_up);
						    
	    // Create Billboard Matrix
	    m_BillboardMatrix[0] = dir_x.x;
	    m_BillboardMatrix[1] = dir_x.y;
	    m_BillboardMatrix[2] = dir_x.z;
	    m_BillboardMatrix[3] = 0;
	    m_BillboardMatrix[4] = dir_up.x;
	    m_BillboardMatrix[5] = dir_up.y;
	    m_BillboardMatrix[6] = dir_up.z;
	    m_BillboardMatrix[7] = 0;
	    m_BillboardMatrix[8] = dir_z.x;
	    m_BillboardMatrix[9] = dir_z.y;
	    m_BillboardMatrix[10]= dir_z.z;
	    m_BillboardMatrix[11]= 0;
	    m_BillboardMatrix[12]= 0;
	    m_BillboardMatrix[13]= 0;
	    m_BillboardMatrix[14]= 0;
	    m_BillboardMatrix[15]= 1;

	    OpenGLRenderer.GL.glMatrixMode(GL10.GL_MODELVIEW);

	    ByteBuffer byteBuf = ByteBuffer.allocateDirect(16 * 4); 
		byteBuf.order(ByteOrder.nativeOrder());
		FloatBuffer fbuff = byteBuf.asFloatBuffer();
	    
		// Projection matrix read back as float bits in an int buffer
		OpenGLRenderer.GL.glGetIntegerv(35214, byteBuf.asIntBuffer());
		for(int i=0; i<16; i++)
		{
			m_ProjectionMatrix[i] = fbuff.get(i);
		}				
	}

	public static void SetupMenuCamera(GL10 gl,int offsetY)
	{
		System.out.println("OffsetY="+offsetY);
		OpenGLRenderer.GL.glViewport(0, offsetY,m_nViewDX, m_nViewDY-offsetY);
		
		OpenGLRenderer.GL.glMatrixMode(GL10.GL_PROJECTION);
		OpenGLRenderer.GL.glLoadIdentity();
		GLU.gluPerspective(OpenGLRenderer.GL, m_fFOV*2.0f, (float) m_nViewDX / (m_nViewDY-offsetY), m_fNearPlane,m_fFarPlane);		
		GLU.gluLookAt(OpenGLRenderer.GL, m_fCameraX,m_fCameraY,m_fCameraZ,m_fTargetX,m_fTargetY,m_fTargetZ,0.0f,1.0f,0.0f);  
				
		dir_z.x = m_fCameraX - m_fTargetX;
		dir_z.y = m_fCameraY - m_fTargetY;
		dir_z.z = m_fCameraZ - m_fTargetZ;		
		VectorF3.VectorF3_Normalize(dir_z, dir_z);
	    // X
	    dir_up.x = 0;dir_up.y = 1;dir_up.z = 0;  
	    VectorF3.VectorF3_CrossProduct(dir_up,dir_z,dir_x);
	    VectorF3.VectorF3_Normalize(dir_x, dir_x);
	    // Y
	    VectorF3.VectorF3_CrossProduct(dir_z,dir_x,dir_up);
	    VectorF3.VectorF3_Normalize(dir_up, dir_up);
						    
	    // Create Billboard Matrix
	    m_BillboardMatrix[0] = dir_x.x;
	    m_BillboardMatrix[1] = dir_x.y;
	    m_BillboardMatrix[2] = dir_x.z;
	    m_BillboardMatrix[3] = 0;
	    m_BillboardMatrix[4] = dir_up.x;
	    m_BillboardMatrix[5] = dir_up.y;
	    m_BillboardMatrix[6] = dir_up.z;
	    m_BillboardMatrix[7] = 0;
	    m_BillboardMatrix[8] = dir_z.x;
	    m_BillboardMatrix[9] = dir_z.y;
	    m_BillboardMatrix[10]= dir_z.z;
	    m_BillboardMatrix[11]= 0;
	    m_BillboardMatrix[12]= 0;
	    m_BillboardMatrix[13]= 0;
	    m_BillboardMatrix[14]= 0;
	    m_BillboardMatrix[15]= 1;

	    OpenGLRenderer.GL.glMatrixMode(GL10.GL_MODELVIEW);

	    ByteBuffer byteBuf = ByteBuffer.allocateDirect(16 * 4); 
		byteBuf.order(ByteOrder.nativeOrder());
		FloatBuffer fbuff = byteBuf.asFloatBuffer();
	    
		// Projection matrix read back as float bits in an int buffer
		OpenGLRenderer.GL.glGetIntegerv(35214, byteBuf.asIntBuffer());
		for(int i=0; i<16; i++)
		{
			m_ProjectionMatrix[i] = fbuff.get(i);
		}				
	}
	
	public static void World2Screen(float x,float y,float z,float []scree_xyz)
	{
		MatrixF44.IdentityMatrix(modelview);
		
		view[0] = m_nViewRectMinX;view[1] = m_nViewRectMinY;view[2] = m_nViewRectMaxX;view[3] = m_nViewRectMaxY;
		GLU.gluProject(x, y, z,modelview,0,m_ProjectionMatrix,0,view,0,scree_xyz,0);
	}	
}
