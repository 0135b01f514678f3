/*
 * Holds one loaded mesh tree, two draw lists and a shared 4x4 matrix. CreateFromBinary opens a
 * file, picks the root mesh class from a leading type id and lets that mesh read the rest of the
 * stream recursively. Meshes go onto the normal or alpha list through AddToNormal and AddToAlpha.
 * Render or RenderNoTexture then hands the frame number to the main mesh and draws the first list
 * before the second. Callers write m_GlobalMatrix before each draw.
 */
package calsalio.graphic3d;

import calsalio.graphic2d.CGAndroidTexture;

import com.mitevik.championshipracing2013.FileManager;
import com.mitevik.championshipracing2013.OpenGLRenderer;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

public class CGMeshRoot {
    /**
     * A 16-float transform allocated by the constructor; CGObject copies its own matrix here just
     * before rendering.
     */
    public float[] m_GlobalMatrix = null;

    protected CGMesh m_pMainMesh = null;
    protected String m_szName;
    /**
     * Meshes drawn in the first pass, with blending off, in insertion order.
     */
    protected Vector<CGMesh> m_arrNormalMeshes = new Vector<CGMesh>();
    /**
     * Meshes drawn after all normal meshes, with blending on, so they land over the opaque pass.
     */
    protected Vector<CGMesh> m_arrAlphaMeshes = new Vector<CGMesh>();

    public CGMeshRoot() {
        m_GlobalMatrix = new float[16];
    }

    public static CGMeshRoot CreateFromBinary(String szFileName) throws IOException {
        CGMeshRoot pMeshRoot = null;
        DataInputStream in = null;
        int type_id;

        // A failure while opening the file or reading the type id returns null; an IOException
        // from LoadObject further down reaches the caller.
        try {
            InputStream fl = FileManager.OpenFileUpper(szFileName);
            in = new DataInputStream(fl);

            pMeshRoot = new CGMeshRoot();
            pMeshRoot.SetName(szFileName);
            pMeshRoot.m_pMainMesh = null;

            // The first int of the file selects the root class: 1 builds a CGMeshNode, 3 a
            // CGMeshSlot.
            type_id = CGDIS.readInt(in);
        }
        catch(Exception e) {
            e.getMessage();
            System.out.println(e.getMessage());
            return null;
        }

        // mesh type: 1 = node, 3 = slot
        if(type_id == 1) {
            pMeshRoot.m_pMainMesh = new CGMeshNode();
        } else
        if(type_id == 3) {
            pMeshRoot.m_pMainMesh = new CGMeshSlot();
        }

        // The root reference is set before LoadObject, because a slot's LoadObject reads it back
        // through GetMeshRoot and passes it to every child.
        pMeshRoot.m_pMainMesh.SetMeshRoot(pMeshRoot);
        pMeshRoot.m_pMainMesh.LoadObject(in,null,pMeshRoot.m_pMainMesh);
        return pMeshRoot;
    }

    public void AddToAlpha(CGMesh pMesh) {
        m_arrAlphaMeshes.addElement(pMesh);
    }

    public void AddToNormal(CGMesh pMesh) {
        m_arrNormalMeshes.addElement(pMesh);
    }

    public void ClearAlpha() {
        m_arrAlphaMeshes.removeAllElements();
    }

    public void ClearNormal() {
        m_arrNormalMeshes.removeAllElements();
    }

    public void ClearNormalAndAlpha() {
        m_arrNormalMeshes.removeAllElements();
        m_arrAlphaMeshes.removeAllElements();
    }

    /**
     * Returns 0 when no mesh was loaded.
     */
    public int GetAnimationSize() {
        if (m_pMainMesh != null) {
            return m_pMainMesh.GetAnimationSize();
        }
        return 0;
    }

    public CGMesh GetMainMesh() {
        return m_pMainMesh;
    }

    public String GetName() {
        return m_szName;
    }

    /**
     * The normal pass runs with blending and alpha test off. The alpha pass blends with GL_ONE,
     * GL_ONE_MINUS_SRC_ALPHA and drops fragments whose alpha is at or below 0.1. Blending stays
     * enabled on return; only alpha test is switched back off.
     */
    public void Render(int nFrame) {
        if(m_pMainMesh != null) {
            m_pMainMesh.SetPosition(nFrame);
        }

        OpenGLRenderer.GL.glFrontFace(GL10.GL_CW);
        OpenGLRenderer.GL.glDisable(GL10.GL_BLEND);
        OpenGLRenderer.GL.glDisable(GL10.GL_ALPHA_TEST);

        int nSize1 = m_arrNormalMeshes.size();
        for (int i1 = 0; i1 < nSize1; i1++) {
            CGMesh pMesh = m_arrNormalMeshes.elementAt(i1);
            pMesh.QuickRender(true);
        }

        OpenGLRenderer.GL.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
        OpenGLRenderer.GL.glEnable(GL10.GL_BLEND);
        OpenGLRenderer.GL.glAlphaFunc(GL10.GL_GREATER, 0.1f);
        OpenGLRenderer.GL.glEnable(GL10.GL_ALPHA_TEST);

        int nSize2 = m_arrAlphaMeshes.size();
        for (int i2 = 0; i2 < nSize2; i2++) {
            CGMesh pMesh = m_arrAlphaMeshes.elementAt(i2);
            pMesh.QuickRender(true);
        }

        OpenGLRenderer.GL.glDisable(GL10.GL_ALPHA_TEST);
    }

    /**
     * Runs the same two passes but passes false to QuickRender. The alpha pass blends with
     * GL_SRC_ALPHA, alpha test is left as found, and blending stays enabled afterwards.
     */
    public void RenderNoTexture(int nFrame) {
        if(m_pMainMesh != null) {
            m_pMainMesh.SetPosition(nFrame);
        }

        OpenGLRenderer.GL.glFrontFace(GL10.GL_CW);
        OpenGLRenderer.GL.glDisable(GL10.GL_BLEND);


        int nSize1 = m_arrNormalMeshes.size();
        for (int i1 = 0; i1 < nSize1; i1++) {
            CGMesh pMesh = m_arrNormalMeshes.elementAt(i1);
            pMesh.QuickRender(false);
        }

        OpenGLRenderer.GL.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        OpenGLRenderer.GL.glEnable(GL10.GL_BLEND);


        int nSize2 = m_arrAlphaMeshes.size();
        for (int i2 = 0; i2 < nSize2; i2++) {
            CGMesh pMesh = m_arrAlphaMeshes.elementAt(i2);
            pMesh.QuickRender(false);
        }
    }

    /**
     * Forwarded to the main mesh and ignored when nothing was loaded.
     */
    public void SetMainTexture(CGAndroidTexture pTexture) {
        if (m_pMainMesh != null) {
            m_pMainMesh.SetMainTexture(pTexture);
        }
    }

    public void SetName(String szName) {
        m_szName = szName;
    }
}
