/*
 * Base node of a mesh hierarchy: each mesh holds a parent link, a link to the tree's root, a
 * bit-flag word, an initial matrix, optional per-frame animation matrices and optional child
 * meshes. Most operations (flag changes, destruction, name search, animation length, texture
 * assignment, frame positioning) recurse depth-first through m_arrChildMeshes and treat a null
 * child vector as zero children. SetPosition builds each mesh's world matrix from its own frame
 * matrix and its parent's matrix, recursing from the top so each parent is positioned before its
 * children. Loading and rendering here return 0 without work; CGMeshNode overrides both.
 */
package calsalio.graphic3d;

import calsalio.graphic2d.CGAndroidTexture;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

//--------------------------------------------------------------------------
public class CGMesh {

    /**
     * Visibility bit, set by SetVisible(false); CGMeshNode.QuickRender issues no draw calls while
     * it is set.
     */
    public static final int      eFlag_Unvisible       = 4096;

    /**
     * Mesh type codes; CGMeshNode.LoadObject reads one per child record and builds a node for
     * eType_Node and a slot for eType_Slot.
     */
    public static final int      eType_Node            = 1;
    public static final int      eType_Joint           = 2;
    public static final int      eType_Slot            = 3;
    public static final int      eType_Camera          = 4;

    /**
     * Single-bit flags (1, 2, 4, 8) that can be combined in m_dwFlags with SetFlags and removed
     * with ClearFlags.
     */
    public static final int      EMesh_Render          = 1;
    public static final int      EMesh_Shadow          = 2;
    public static final int      EMesh_Billboard       = 4;
    public static final int      EMesh_Skin            = 8;


    public static float      SCALE_SIZE                = 1.0f;

    /**
     * One scratch matrix shared by every mesh instance; SetPosition fills it with the local frame
     * matrix just before multiplying, so its content only matters inside one SetPosition step.
     */
    protected static float[] currMatrix                = new float[16];

    // протоипы
    protected String             m_szName;                                 // название меша
    protected int                m_nMeshType;
    protected CGMesh             m_pParentMesh;                            // ссылка на родительский общего меша
    protected CGMeshRoot         m_pMeshRoot;                              // ссылка на корневой меш всего дерева

    //
    protected int                m_dwFlags;

    /**
     * Matrix used by SetPosition when the mesh has no animation frames or a negative frame is
     * requested; null until a loader fills it.
     */
    public float []              m_InitMatrix              = null;
    /**
     * World matrix written by SetPosition; children read their parent's copy, and the position
     * getters read its translation.
     */
    public float []              m_CurrentMatrix           = null;

    // Массив дочерних мешей
    public Vector<CGMesh>        m_arrChildMeshes          = null;

    // анимационные данные
    public Vector<SAnimation>    m_arrAnimation            = null;                  // меш имеет анимационные данные ?

    /**
     * Alpha passed to glColor4f when CGMeshNode draws; 1 means opaque.
     */
    protected float              m_fAlfa                   = 1.0f;

    // структуры для фремки
    public class SAnimation {
        /**
         * One 4x4 transform (16 floats) per animation frame, in the same layout as m_InitMatrix.
         */
        float[]     matrix = null;

        public SAnimation() {
            matrix = new float[16];
        }
    };


    /**
     * Only the world matrix is allocated here; m_InitMatrix, the animation vector and the child
     * vector stay null until a loader fills them.
     */
    public CGMesh()
    {
        m_CurrentMatrix = new float[16];
    }

    //------------------------------------------------------------------------
    public void ClearFlags( int dwFlags)
    {
        // Clears only the given bits; e.g. flags 4097 with dwFlags 4096 leaves 1.
        m_dwFlags &= ~dwFlags;
    }
    //------------------------------------------------------------------------
    public void ClearFlagsChild( int dwFlags)
    {

        int     s,i;

        m_dwFlags &= ~dwFlags;

        // Applies the same clear to the whole subtree, this mesh first, then each child
        // recursively.
        s = ( m_arrChildMeshes == null ) ? 0 : m_arrChildMeshes.size();
        for ( i = 0; i < s; i ++ )
            m_arrChildMeshes.elementAt( i ).ClearFlagsChild( dwFlags );
    }

    // деструктор
    //------------------------------------------------------------------------
    public void Destroy()
    {

        int z = 0;
        // Children are destroyed before the vectors are emptied, so every descendant also drops
        // its own parent and root links.
        int s = ( m_arrChildMeshes == null ) ? 0 : m_arrChildMeshes.size();
        for ( z = 0; z < s; z ++) {
            m_arrChildMeshes.elementAt( z ).Destroy();
        }

        if ( m_arrChildMeshes != null ) m_arrChildMeshes.removeAllElements();
        if ( m_arrAnimation != null ) m_arrAnimation.removeAllElements();

        m_pParentMesh = null;
        m_pMeshRoot   = null;

    }

    //------------------------------------------------------------------------
    public CGMesh  FindInsideByName( String szName, int dwFlags)
    {

        int     z,s;
        CGMesh pchildmesh = null;
        CGMesh result = this;

        // A root mesh (no parent) with a dot at the second-to-last position also matches on its
        // name minus the last three characters: "abcd.x" has length 6 and '.' at index 4, so a
        // search for "abc" finds it. Comparing interned strings with == amounts to content
        // equality.
        if (( m_pParentMesh == null ) && ( m_szName.length() > 2 ) &&
                ( m_szName.charAt(m_szName.length() - 2) == '.' ) &&
                ( m_szName.substring(0, m_szName.length() - 3).intern() == szName.intern() ) )
            return result;

        if ( m_szName.intern() == szName.intern() )
            return result;

        // Depth-first search: the first match in child order wins, and null comes back when no
        // mesh in the subtree has the name.
        result = null;

        if ( m_arrChildMeshes != null )
        {
            s = m_arrChildMeshes.size();
            for ( z = 0; z < s; z ++)
            {
                pchildmesh = m_arrChildMeshes.elementAt( z ).FindInsideByName( szName, dwFlags);
                if ( pchildmesh != null) return pchildmesh;
            }
        }


        return result;
    }

    //------------------------------------------------------------------------
    public int GetAnimationSize()
    {
        int z = 0;
        int result = 0;
        int s = 0;
        int k = 0;
        s = ( m_arrChildMeshes == null ) ? 0 : m_arrChildMeshes.size();
        for ( z = 0; z < s; z ++) {
            k = m_arrChildMeshes.elementAt( z ).GetAnimationSize();
            if ( k > result ) {
                result = k;
            }
        }
        // Longest frame count anywhere in the subtree; e.g. own 0 frames and children with 20 and
        // 35 give 35.
        return Math.max(GetMyAnimationSize(), result);
    }

    //------------------------------------------------------------------------
    public int GetFlags()
    {
        return m_dwFlags;
    }

    //------------------------------------------------------------------------
    public CGMeshRoot GetMeshRoot()
    {
        return m_pMeshRoot;
    }

    //------------------------------------------------------------------------
    public int GetMyAnimationSize()
    {
        return ( m_arrAnimation == null ) ? 0 : m_arrAnimation.size();
    }

    //------------------------------------------------------------------------
    String GetName()
    {
        return m_szName;
    }

    //------------------------------------------------------------------------
    public CGMesh GetParent()
    {
        return m_pParentMesh;
    }

    //------------------------------------------------------------------------
    public int GetType()
    {
        return m_nMeshType;
    }

    //------------------------------------------------------------------------
    public int LoadObject( DataInputStream fp, CGMesh parent, CGMesh meshroot) throws IOException
    {
        return 0;
    }

    //------------------------------------------------------------------------
    public int QuickRender( boolean shader )
    {
        return 0;
    }

    //------------------------------------------------------------------------
    public void SetAlfa(float fA)
    {
        this.m_fAlfa = fA;
    }

    //------------------------------------------------------------------------
    public void SetFlags( int dwFlags )
    {
        m_dwFlags |= dwFlags;
    }

    //------------------------------------------------------------------------
    public void SetFlagsChild( int dwFlags)
    {
        int     s;
        int     z;

        m_dwFlags |= dwFlags;
        s = ( m_arrChildMeshes == null ) ? 0 : m_arrChildMeshes.size();
        for ( z = 0; z < s; z ++)
            m_arrChildMeshes.elementAt( z ).SetFlagsChild( dwFlags);
    }

    //------------------------------------------------------------------------
    public void SetMainTexture(CGAndroidTexture mainTexture)
    {
        int z = 0;
        int r = 0;
        r = ( m_arrChildMeshes == null ) ? 0 : m_arrChildMeshes.size();
        // Base version only forwards to children; CGMeshNode overrides it to also replace its
        // submeshes' first texture.
        for ( z = 0; z < r; z ++) {
            m_arrChildMeshes.elementAt( z ).SetMainTexture(mainTexture);
        }
    }

    //------------------------------------------------------------------------
    public void SetMainTextureNoChild(CGAndroidTexture mainTexture)
    {
    }

    //------------------------------------------------------------------------
    public void SetMeshRoot(CGMeshRoot pRoot)
    {
        this.m_pMeshRoot = pRoot;
    }

    //------------------------------------------------------------------------
    void SetName(String szName)
    {
        this.m_szName = szName;
    }

    //------------------------------------------------------------------------
    public void SetParent(CGMesh pParent)
    {
        this.m_pParentMesh = pParent;
    }

    //------------------------------------------------------------------------
    public int SetPosition(int i)
    {
        // own frame is clamped, children get the requested frame
        int frame = i;
        // Own frame clamps to the last available one: with 10 frames, i = 15 uses frame 9. With no
        // frames the size 0 gives frame -1, and negative requests likewise fall through to
        // m_InitMatrix.
        if (i >= this.GetMyAnimationSize()) frame = this.GetMyAnimationSize() - 1;

        if (frame >= 0) {
            MatrixF44.CopyMatrix(m_arrAnimation.elementAt(frame).matrix , currMatrix);
        } else {
            MatrixF44.CopyMatrix(m_InitMatrix, currMatrix);
        }

        // The parent's m_CurrentMatrix is already current because each parent computes its own
        // before recursing; a mesh with no parent combines with the root's global matrix, so
        // m_pMeshRoot must be set.
        if (m_pParentMesh != null) {
            MatrixF44.MultiplyMatrixes(currMatrix, m_pParentMesh.m_CurrentMatrix , m_CurrentMatrix);
        } else {
            MatrixF44.MultiplyMatrixes(currMatrix, m_pMeshRoot.m_GlobalMatrix ,m_CurrentMatrix);
        }

        int z = 0;
        int r = 0;

        if (m_arrChildMeshes != null)
        {
            r = m_arrChildMeshes.size();
            for ( z = 0; z < r; z ++) {
                // Children receive the unclamped i so each clamps against its own frame count.
                m_arrChildMeshes.elementAt( z ).SetPosition(i);
            }
            return 1;
        }

        return 1;
    }

    //------------------------------------------------------------------------
    public void     SetVisible(boolean visible) {
        // Visibility maps onto the eFlag_Unvisible bit alone, leaving other flags untouched.
        if (visible) {
            ClearFlags(eFlag_Unvisible);
        } else {
            SetFlags(eFlag_Unvisible);
        }
    }

    //------------------------------------------------------------------------
    public float    getXPosition() {
        // In the column-major layout that glLoadMatrixf reads, the translation sits at indices 12,
        // 13 and 14.
        return m_CurrentMatrix[12];
    }

    //------------------------------------------------------------------------
    public float    getYPosition() {
        return m_CurrentMatrix[13];
    }

    //------------------------------------------------------------------------
    public float    getZPosition() {
        return m_CurrentMatrix[14];
    }

}
