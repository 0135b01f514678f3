/*
 * Places a CGMeshRoot in the world and steps its animation. SetupMatrix turns position, angles in
 * degrees and scale into a 4x4 matrix, or a caller supplies one through SetMatrix. Render copies
 * that matrix into the mesh root and draws at the current frame. Up to 32 animation types each
 * carry start and stop frames and an end flag, and Step advances the frame by one per call. The
 * static matrices are scratch space shared by every instance, so each result is copied out before
 * another object uses them.
 */
package calsalio.graphic3d;

import calsalio.graphic2d.CGAndroidTexture;

public class CGObject {

	/**
	 * Scratch for the rotated and scaled matrix, shared by all instances.
	 */
	static protected MatrixF44 m = new MatrixF44();
	static protected MatrixF44 sm = new MatrixF44();
	static protected float[] globalMatrix = new float[16];	
	public float[] m_GlobalMatrix = new float[16];
	
	/**
	 * True after SetMatrix received a matrix; Render then uses m_GlobalMatrix as given instead of
	 * rebuilding it.
	 */
	protected boolean m_bMatrix = false;
	
	protected CGMeshRoot m_pMesh;
	protected int m_nCurAnimType;
	protected float m_fCurAnimFrame;
	/**
	 * Indexed by animation type 0 to 31; type 0 means no animation.
	 */
	protected AnimParams[] m_AnimParams = null;
	protected float m_fAngleAxisX = 0;
	protected float m_fAngleAxisY = 0;
	protected float m_fAngleAxisZ = 0;	
	protected float m_fPositionX = 0;
	protected float m_fPositionY = 0;
	protected float m_fPositionZ = 0;	
	protected float m_fScaleX = 1;
	protected float m_fScaleY = 1;
	protected float m_fScaleZ = 1;
	protected CGAndroidTexture m_pMainTexture;
	
	public CGObject() {
		m_AnimParams = new AnimParams[32];
		m_pMesh = null;
		for(int n = 0; n < 32; n++) {
			m_AnimParams[n] = new AnimParams();
 			m_AnimParams[n].m_nStartFrame = 0;
			m_AnimParams[n].m_nStopFrame = 0;
			m_AnimParams[n].m_nFlag = 0;
		}
		m_nCurAnimType = 0;
		m_fCurAnimFrame = 0;	
		m_pMainTexture = null;
	}
	
	static public CGObject CreateObject(final String szName) {
		CGObject objTemp = null;
		CGMeshRoot pTemp = null;
		
		// A backslash splits folder from file: the characters before it become a folder, and the
		// backslash plus the next character are skipped. For car\_body the path is G/car/body. A
		// backslash at index 0, or none at all, gives G/ plus the whole name.
		int nPos = szName.indexOf("\\");
		String szTemp;
		if (nPos > 0) {
			szTemp = "G/" + szName.substring(0,nPos) + "/" + szName.substring(nPos+2);
		} else {
			szTemp = "G/" + szName;
		}

		pTemp = CGMeshManager.CreateMesh(szTemp);
		// Returns null when the mesh manager cannot load the mesh.
		if (pTemp != null) {
			objTemp = new CGObject();
			objTemp.SetMesh(pTemp);	
		}			
		
		return objTemp;
	}
	
	public void ActualizeAnimFrame() {
		// Example with start 10 and stop 20: from frame 20 the frame goes to 21, which passes the
		// stop. Flag 0 then holds it at 20, flag 1 restarts at 10, and any other flag switches to
		// that animation type at its first frame. Such a flag must therefore be an index below 32.
		if (m_nCurAnimType > 0) {
			m_fCurAnimFrame += 1;
			if (m_fCurAnimFrame > m_AnimParams[m_nCurAnimType].m_nStopFrame) {
				if (0 == m_AnimParams[m_nCurAnimType].m_nFlag) {
					m_fCurAnimFrame = m_AnimParams[m_nCurAnimType].m_nStopFrame;
				} else if (1 == m_AnimParams[m_nCurAnimType].m_nFlag) {
					m_fCurAnimFrame = m_AnimParams[m_nCurAnimType].m_nStartFrame;
				} else {
					m_nCurAnimType = m_AnimParams[m_nCurAnimType].m_nFlag;
					m_fCurAnimFrame = m_AnimParams[m_nCurAnimType].m_nStartFrame;					
				}
			}
		} else {
			// Type 0 pins the frame at 0.
			m_fCurAnimFrame = 0;	
		}
	}
	
	public float GetAngleAxisX() {
		return m_fAngleAxisX;
	}
	
	public float GetAngleAxisY() {
		return m_fAngleAxisY;
	}
	
	public float GetAngleAxisZ() {
		return m_fAngleAxisZ;
	}
	
	public float GetAnimFrame() {
		return m_fCurAnimFrame;	
	}
	
	public int GetAnimType() {
		return m_nCurAnimType;
	}
	
	public int GetFirstAnimFrame(int nType) {
		return m_AnimParams[nType].m_nStartFrame;
	}
	
	public int GetLastAnimFrame(int nType) {
		return m_AnimParams[nType].m_nStopFrame;
	}
	
	public CGMeshRoot GetMesh() {
		return m_pMesh;
	}
	
	public float GetPositionX() {
		return m_fPositionX;
	}	
	
	public float GetPositionY() {
		return m_fPositionY;
	}	
	
	public float GetPositionZ() {
		return m_fPositionZ;
	}	
	
	public float GetScaleX() {
		return m_fScaleX;
	}	
	
	public float GetScaleY() {
		return m_fScaleY;
	}
	
	public float GetScaleZ() {
		return m_fScaleZ;
	}

	public boolean IsLastAnimFrame() {
		// True from the stop frame on, so it stays true while a flag-0 animation holds its last
		// frame.
		return (m_fCurAnimFrame >= m_AnimParams[m_nCurAnimType].m_nStopFrame);
	}
	
	public void Render() {
		// The matrix is rebuilt on every call unless one was set.
		if (!m_bMatrix) {
			SetupMatrix(m_GlobalMatrix);
		}
		if (m_pMesh != null) {
			// The mesh root holds a single matrix, so it is refreshed right before each draw.
			MatrixF44.CopyMatrix(m_GlobalMatrix,m_pMesh.m_GlobalMatrix);
			m_pMesh.Render((int) m_fCurAnimFrame);
		}
	}
	
	/**
	 * Binds one texture for the whole mesh and draws through the texture-free path. The matrix is
	 * always rebuilt from position, angles and scale here, regardless of SetMatrix.
	 */
	public void RenderOneTexture() {
		if (m_pMainTexture != null) {
			m_pMainTexture.Activate();
		}
		SetupMatrix(globalMatrix);
		if (m_pMesh != null) {
			MatrixF44.CopyMatrix(globalMatrix, m_pMesh.m_GlobalMatrix);
			m_pMesh.RenderNoTexture((int) m_fCurAnimFrame);
		}
	}
	
	public void SetAngleAxisX(float fAngleAxisX) {
		m_fAngleAxisX = fAngleAxisX;
	}
	
	public void SetAngleAxisY(float fAngleAxisY) {
		m_fAngleAxisY = fAngleAxisY;
	}
	
	public void SetAngleAxisZ(float fAngleAxisZ) {
		m_fAngleAxisZ = fAngleAxisZ;
	}
	
	public void SetAnimFrame(float fFrame) {
		m_fCurAnimFrame = fFrame;
	}
	
	public void SetAnimParams(int nType, int nStartFrame, int nStopFrame, int nFlag) {
		m_AnimParams[nType].m_nStartFrame = nStartFrame;
		m_AnimParams[nType].m_nStopFrame = nStopFrame;
		m_AnimParams[nType].m_nFlag = nFlag;
	}
	
	public void SetAnimType(int nType) {
		m_nCurAnimType = nType;
		// Switching type restarts at that type's first frame.
		m_fCurAnimFrame = m_AnimParams[m_nCurAnimType].m_nStartFrame;	
	}
	
	public void SetCurrentFrame(float fFrame) {
		m_fCurAnimFrame = fFrame;
	}
	
	public void SetMainTexture(CGAndroidTexture pTexture) {
		m_pMainTexture = pTexture;	
	}
	
	public void SetMatrix(float[] matrix) {
		if (matrix != null) {
			MatrixF44.CopyMatrix(matrix,m_GlobalMatrix);
			m_bMatrix = true;
		} else {
			m_bMatrix = false;
		}
	}
	
	public void SetMesh(CGMeshRoot mesh) {
		m_pMesh = mesh;
	}
	
	/**
	 * Poses the mesh at the current frame without drawing it.
	 */
	public void SetPosition() {
		SetupMatrix(globalMatrix);
		if (m_pMesh != null) {
			MatrixF44.CopyMatrix(globalMatrix, m_pMesh.m_GlobalMatrix);
			CGMesh pMainMesh = m_pMesh.GetMainMesh();
			pMainMesh.SetPosition((int) m_fCurAnimFrame);
		}		
	}
	
    public void SetPosition(float fX, float fY, float fZ) {
    	m_fPositionX = fX;
    	m_fPositionY = fY;
    	m_fPositionZ = fZ;
    }
    
    public void SetPositionX(float fX) {
    	m_fPositionX = fX;
    }    
    
    public void SetPositionY(float fY) {
    	m_fPositionY = fY;
    }    
    
    public void SetPositionZ(float fZ) {
    	m_fPositionZ = fZ;
    }
    
    public void SetScale(float fScale) {
        m_fScaleX = m_fScaleY = m_fScaleZ = fScale;
    }

    public void SetScale(float fX, float fY, float fZ) {
    	m_fScaleX = fX;
    	m_fScaleY = fY;
    	m_fScaleZ = fZ;
    }
    
    public void SetScaleX(float fX) {
    	m_fScaleX = fX;
    }

    public void SetScaleY(float fY) {
    	m_fScaleY = fY;
    }

    public void SetScaleZ(float fZ) {
    	m_fScaleZ = fZ;
    }

    
    public void SetupMatrix(float[] pOutM) {
		// Degrees are converted with 3.1415/180, so 90 degrees becomes about 1.5707 radians.
		MatrixF44.MatrixF44_RotY(m, m_fAngleAxisY * 3.1415F / 180.0F);
		MatrixF44.MatrixF44_Scale(sm,m_fScaleX,m_fScaleY,m_fScaleZ);
		// A fresh matrix holds the Z rotation because the static scratch pair is already in use.
		MatrixF44 ma = new MatrixF44();
		MatrixF44.MatrixF44_RotZ(ma, m_fAngleAxisZ * 3.1415F / 180.0F);
		// The Y rotation is first combined with the scale, then the Z rotation with that result.
		MatrixF44.MatrixF44_Multiply(m, sm, m);
		MatrixF44.MatrixF44_Multiply(ma, m, m);
        MatrixF44.CopyMatrix(m.elements, pOutM);
        // Elements 12 to 14 carry the translation in OpenGL's column-major layout and overwrite
        // what the product left there.
        pOutM[12] = m_fPositionX;
        pOutM[13] = m_fPositionY;
        pOutM[14] = m_fPositionZ;
	}
	
	public void Step() {
		ActualizeAnimFrame();
	}
}
