/*
 * Loads one renderable mesh node and, recursively, its child nodes and slots from a binary stream,
 * then draws it with OpenGL ES GL10 fixed-function calls. LoadObject reads in a fixed order: a
 * 5-byte header, the name, flags, initial matrix, submeshes (texture names, material scalars,
 * vertices, face indices), animation frames and child records, so any change to that order
 * misreads everything after it. While loading, each node registers itself with the tree's root in
 * either the alpha or the normal list, chosen from its name. QuickRender uses the world matrix
 * prepared by SetPosition and draws every submesh as plain triangles.
 */
package calsalio.graphic3d;

import android.util.Log;

import calsalio.graphic2d.CGAndroidTexture;
import calsalio.graphic2d.TextureManager;

import com.mitevik.championshipracing2013.OpenGLRenderer;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

//--------------------------------------------------------------------------
public class CGMeshNode extends CGMesh {

    /**
     * Each entry owns its own texture, material values, vertex array and index array.
     */
    protected Vector<CGSubMeshNode>    m_arrSubMeshes        = null;
    protected int                      m_nVertexesCount;
    protected int                      m_nFacesCount;
    protected boolean              m_bAlphaEnabled;

    // конструктор
    public CGMeshNode()
    {
        // The initial flag word set here is replaced once LoadObject reads the stored flags.
        m_nMeshType      = eType_Node;
        m_dwFlags        = eType_Node | eType_Joint;

        // Allocated here so the accessors and QuickRender work before loading, with zero
        // submeshes.
        m_arrSubMeshes   = new Vector<CGSubMeshNode>();
        m_nVertexesCount = 0;
        m_nFacesCount    = 0;

        m_fAlfa          = 1.0f;
    }

    //---------------------------------------------------------------------------
    public void Destroy()
    {
        super.Destroy();
        // The parent's Destroy has already recursed into children; then the submeshes are dropped
        // and the counts reset.
        m_arrSubMeshes.removeAllElements();
        m_nVertexesCount = 0;
        m_nFacesCount    = 0;
    };

    //---------------------------------------------------------------------------
    public int GetFacesCount()
    {
        return m_nFacesCount;
    };

    //--------------------------------------------------------------------------
    public CGSubMeshNode GetSubMesh(int i)
    {
        // i must lie in [0, GetSubMeshesCount()), otherwise Vector throws
        // ArrayIndexOutOfBoundsException.
        return m_arrSubMeshes.elementAt(i);
    };

    //--------------------------------------------------------------------------
    public int GetSubMeshesCount()
    {
        return m_arrSubMeshes.size();
    };

    //---------------------------------------------------------------------------
    public int GetVertexesCount()
    {
        return m_nVertexesCount;
    };

    //--------------------------------------------------------------------------
    public int LoadObject( DataInputStream fp, CGMesh parent, CGMesh meshroot ) throws IOException
    {

        m_dwFlags |= EMesh_Render;
        m_dwFlags |= EMesh_Shadow;

        m_pParentMesh = parent;
        // The root is taken from the meshroot argument's own root link, and the same argument is
        // passed to every descendant, so the whole tree shares one root.
        SetMeshRoot( meshroot.GetMeshRoot() );

        int     i,k,s;
        byte[]     szName = new byte[6];
        char []    szName_c;

        // Five header bytes are read only to advance the stream; the array is not used afterwards.
        szName[0] = fp.readByte();
        szName[1] = fp.readByte();
        szName[2] = fp.readByte();
        szName[3] = fp.readByte();
        szName[4] = fp.readByte();
        szName[5] = 0;

        // The name is a length-prefixed run of bytes, each widened to a char, so only single-byte
        // characters come through intact.
        int nameLen = CGDIS.readInt(fp);

        szName_c = new char[nameLen];
        for (i=0;i<nameLen;i++) szName_c[i] = (char)fp.readByte();
        m_szName = (new String(szName_c));

        boolean alfavalue = false;

        Log.i("","Name = "+m_szName);


        // Names on this fixed list are treated as alpha-blended, compared case-insensitively.
        if ( m_szName.compareToIgnoreCase("AA_FANS_1") == 0 ) alfavalue = true;
        else
            if ( m_szName.compareToIgnoreCase("AA_FANS_2") == 0 ) alfavalue = true;
            else
                if ( m_szName.compareToIgnoreCase("AA_PALMTREE_1") == 0 ) alfavalue = true;
                else
                    if ( m_szName.compareToIgnoreCase("AA_PALMTREE_2") == 0 ) alfavalue = true;
                    else
                        if ( m_szName.compareToIgnoreCase("AA_TREE_1") == 0 ) alfavalue = true;
                        else
                            if ( m_szName.compareToIgnoreCase("AA_TREE_2") == 0 ) alfavalue = true;
                            else
                                if ( m_szName.compareToIgnoreCase("AA_TREE_3") == 0 ) alfavalue = true;
                                else
                                    if ( m_szName.compareToIgnoreCase("AA_TREES") == 0 ) alfavalue = true;


        boolean is_grass = false;
        // These three surface names get their vertices lowered by 0.005 on Y when the vertices are
        // read below.
        if(
            m_szName.compareToIgnoreCase("AA_COM_GRASS_V0") == 0
                || m_szName.compareToIgnoreCase("AA_COM_SAND_V0") == 0
                || m_szName.compareToIgnoreCase("AA_COM_ASPHALT_V0") == 0
            ) {
            is_grass = true;
        }



        // Names longer than 8 characters with "ALFA" at indices 3 to 6 are also alpha; e.g.
        // "AA_ALFA_X" (9 characters) qualifies.
        if ( m_szName.length() > 8 ) {


            if ( ( m_szName.getBytes()[3]=='A' ) && ( m_szName.getBytes()[4]=='L' ) && ( m_szName.getBytes()[5]=='F')
                && ( m_szName.getBytes()[6]=='A' )) {
                alfavalue = true;
            }
        }

        // Registration happens before the rest of the node is read, so the root's lists fill in
        // stream order, parents before children.
        if (alfavalue) {
            meshroot.GetMeshRoot().AddToAlpha( this );
            m_bAlphaEnabled = true;
        } else {
            meshroot.GetMeshRoot().AddToNormal( this );
            m_bAlphaEnabled = false;
        }


        // Replaces the whole flag word, including the render and shadow bits set at the start,
        // with the stored value.
        m_dwFlags = CGDIS.readInt(fp);

        m_InitMatrix = new float[16];
        for (i=0;i<16;i++){
            m_InitMatrix[i] = CGDIS.readFloat(fp);
        }

        // Submesh count; zero or negative skips the block and leaves the submesh list empty.
        k = CGDIS.readInt(fp);

        if ( k > 0 ) {
            CGSubMeshNode csubmesh;
            int iTextureSize,iTexture2Size,iTexture3Size;

            for ( i = 0; i < k; i ++ ) {

                csubmesh = new CGSubMeshNode();
                m_arrSubMeshes.addElement( csubmesh );

                // первая текстура
                iTextureSize = CGDIS.readInt(fp);
                // The first texture name is read only to advance the stream; its characters are
                // replaced by the second name.
                szName_c = new char[iTextureSize];
                for ( s = 0; s < iTextureSize; s ++) {
                    szName_c[s] = (char)fp.readByte();
                }
                iTexture2Size = CGDIS.readInt(fp);
                szName_c = new char[iTexture2Size];
                for ( s = 0; s < iTexture2Size; s ++) {
                    szName_c[s] = (char)fp.readByte();
                }

                // The last three characters become "png", so a stored "Road.TGA" turns into
                // "/road.png" after lowercasing and the leading slash. A name shorter than three
                // characters indexes below 0 and throws.
                szName_c[iTexture2Size-3] = 'p';
                szName_c[iTexture2Size-2] = 'n';
                szName_c[iTexture2Size-1] = 'g';

                csubmesh.m_pTexture1 =  TextureManager.CreateAndroidTexture( "/"+new String(szName_c).toLowerCase().intern());

                // если зеркальность есть
                iTextureSize = CGDIS.readInt(fp);
                // Specular, bump and glossy names are read to keep the stream aligned and are then
                // discarded.
                szName_c = new char[iTextureSize+1];
                for ( s = 0; s < iTextureSize; s ++) {
                    szName_c[s] = (char)fp.readByte();
                }
                szName_c[iTextureSize] = 0;

                // bump map
                iTextureSize = CGDIS.readInt(fp);
                szName_c = new char[iTextureSize+1];
                for ( s = 0; s < iTextureSize; s ++) {
                    szName_c[s] = (char)fp.readByte();
                }
                szName_c[iTextureSize] = 0;

                // glossy map
                iTextureSize = CGDIS.readInt(fp);
                szName_c = new char[iTextureSize+1];
                for ( s = 0; s < iTextureSize; s ++) {
                    szName_c[s] = (char)fp.readByte();
                }
                szName_c[iTextureSize] = 0;

                csubmesh.m_fBumpScale = CGDIS.readFloat(fp);
                csubmesh.m_fGlossyScale = CGDIS.readFloat(fp);
                csubmesh.m_fSpecularScale = CGDIS.readFloat(fp);
                csubmesh.m_fSpecularExpon = CGDIS.readFloat(fp);
                csubmesh.m_fLightScale = CGDIS.readFloat(fp);
                csubmesh.m_fSpecularColorR = CGDIS.readFloat(fp);
                csubmesh.m_fSpecularColorG = CGDIS.readFloat(fp);
                csubmesh.m_fSpecularColorB = CGDIS.readFloat(fp);

                // strahovka
                iTextureSize = CGDIS.readInt(fp);
                // A length-prefixed block skipped byte by byte.
                for ( s = 0; s < iTextureSize; s ++) {
                    fp.readByte();
                }

                // vertexes
                csubmesh.m_iVertNr = CGDIS.readInt(fp);
                // Each vertex takes 16 floats: position, normal, two UV pairs and two groups of
                // four index/weight values.
                csubmesh.m_arrVert = new CUSTOMVERTEX[csubmesh.m_iVertNr];

                for ( s = 0; s < csubmesh.m_iVertNr; s ++) {
                    csubmesh.m_arrVert[s] = new CUSTOMVERTEX();

                    float fYoff = 0.f;

                    if(is_grass) {
                        fYoff = 0.005f;
                    }

                    csubmesh.m_arrVert[s].position[0] = CGDIS.readFloat( fp );
                    csubmesh.m_arrVert[s].position[1] = CGDIS.readFloat( fp ) - fYoff;
                    csubmesh.m_arrVert[s].position[2] = CGDIS.readFloat( fp );

                    csubmesh.m_arrVert[s].normal[0] = CGDIS.readFloat( fp );
                    csubmesh.m_arrVert[s].normal[1] = CGDIS.readFloat( fp );
                    csubmesh.m_arrVert[s].normal[2] = CGDIS.readFloat( fp );

                    csubmesh.m_arrVert[s].tu = CGDIS.readFloat( fp );
                    csubmesh.m_arrVert[s].tv = CGDIS.readFloat( fp );

                    csubmesh.m_arrVert[s].tu2 = CGDIS.readFloat( fp );
                    csubmesh.m_arrVert[s].tv2 = CGDIS.readFloat( fp );

                    csubmesh.m_arrVert[s].index_weight_12[0] = CGDIS.readFloat( fp );
                    csubmesh.m_arrVert[s].index_weight_12[1] = CGDIS.readFloat( fp );
                    csubmesh.m_arrVert[s].index_weight_12[2] = CGDIS.readFloat( fp );
                    csubmesh.m_arrVert[s].index_weight_12[3] = CGDIS.readFloat( fp );

                    csubmesh.m_arrVert[s].index_weight_34[0] = CGDIS.readFloat( fp );
                    csubmesh.m_arrVert[s].index_weight_34[1] = CGDIS.readFloat( fp );
                    csubmesh.m_arrVert[s].index_weight_34[2] = CGDIS.readFloat( fp );
                    csubmesh.m_arrVert[s].index_weight_34[3] = CGDIS.readFloat( fp );
                }

                csubmesh.m_iFaceNr = CGDIS.readInt(fp);
                // Three indices per face; each is stored as an int and narrowed to short, so
                // values above 32767 wrap to negatives.
                csubmesh.m_pIndexes = new short[ csubmesh.m_iFaceNr * 3 ];

                int ishko;
                for ( s = 0; s < csubmesh.m_iFaceNr*3; s++) {
                    ishko = CGDIS.readInt(fp);
                    csubmesh.m_pIndexes[s] = (short)(ishko);
                }

                // Builds the draw buffers from the arrays just read; QuickRender draws from
                // m_fVertexBuffer and m_fTexCoordBuffer.
                csubmesh.CreateBuffers(5000);
            }
        }

        // Totals are recomputed over every submesh once all are loaded.
        m_nVertexesCount = 0;
        m_nFacesCount = 0;
        s = m_arrSubMeshes.size();
        for ( i = 0; i < s; i ++) {
            m_nVertexesCount += m_arrSubMeshes.elementAt(i).m_iVertNr;
            m_nFacesCount    += m_arrSubMeshes.elementAt(i).m_iFaceNr;
        }


        //-------------------- animation ------------------------------------
        i = CGDIS.readInt(fp);
        // Frame count; zero leaves m_arrAnimation null, so SetPosition falls back to m_InitMatrix.
        if ( i > 0 ) {
            SAnimation anim =null;
            m_arrAnimation =  new Vector<SAnimation>();
            for ( int z = 0; z < i; z++) {
                anim = new SAnimation();
                for (int j=0;j<16;j++){
                    anim.matrix[j] = CGDIS.readFloat(fp);
                }
                m_arrAnimation.addElement( anim );
            }
        }

        // child meshes
        i = CGDIS.readInt(fp);


        if ( i > 0 ) {
            CGMesh cmesh;
            int iMeshType;

            m_arrChildMeshes = new Vector<CGMesh>();

            for ( int z = 0; z < i; z++ ) {
                cmesh = null;
                // Each child record starts with its type code; any code other than node or slot
                // leaves cmesh null, and the LoadObject call then throws NullPointerException.
                iMeshType = CGDIS.readInt(fp);

                switch ( iMeshType ) {
                    case CGMesh.eType_Node:    cmesh = new CGMeshNode(); break;
                    case CGMesh.eType_Slot:    cmesh = new CGMeshSlot(); break;
                }

                // Children receive this node as parent and the same meshroot argument.
                cmesh.LoadObject( fp , this, meshroot );

                m_arrChildMeshes.addElement( cmesh );
            }
            return 1;
        }

        return 1;
    }

    //------------------------------------------------------------------------
    public int QuickRender( boolean skin )  {

        // Only vertex and texture-coordinate arrays are enabled; color comes from the constant
        // glColor4f set per submesh.
        OpenGLRenderer.GL.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        OpenGLRenderer.GL.glDisableClientState(GL10.GL_NORMAL_ARRAY);
        OpenGLRenderer.GL.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        OpenGLRenderer.GL.glDisableClientState(GL10.GL_COLOR_ARRAY);

        OpenGLRenderer.GL.glMatrixMode (GL10.GL_MODELVIEW);
        // Identity then full load: the modelview ends up equal to m_CurrentMatrix, discarding any
        // earlier modelview.
        OpenGLRenderer.GL.glLoadIdentity ();
        OpenGLRenderer.GL.glLoadMatrixf (m_CurrentMatrix,0);

        // A hidden node still sets the client state and matrix but issues no draw call.
        if (( m_dwFlags & eFlag_Unvisible ) == 0 ) {

            int     k, i;
            CGSubMeshNode submesh;


            k = m_arrSubMeshes.size();

            for (i=0;i<k;i++) {
                submesh = m_arrSubMeshes.elementAt(i);
                try {
                    // Textures are bound only when skin is true; otherwise whatever texture is
                    // already bound is used. Failures are logged and drawing continues.
                    if  (skin)   {	submesh.m_pTexture1.Activate();	}
                } catch(Exception e) {
                    Log.e("Error","Error texture"+e.getMessage() );
                    Log.e("Error","Texture = "+submesh.m_pTexture1.GetName());
                }

                OpenGLRenderer.GL.glColor4f(1.0f,1.0f,1.0f,m_fAlfa);

                OpenGLRenderer.GL.glVertexPointer(3, GL10.GL_FLOAT, 0, submesh.m_fVertexBuffer);
                OpenGLRenderer.GL.glTexCoordPointer(2, GL10.GL_FLOAT, 0, submesh.m_fTexCoordBuffer);

                // Non-indexed draw of three vertices per face, e.g. 10 faces draw 30 vertices in
                // buffer order.
                OpenGLRenderer.GL.glDrawArrays (GL10.GL_TRIANGLES, 0, (submesh.m_iFaceNr)*3);

            }

        }

        return 1;
    }

    //--------------------------------------------------------------------------
    public void SetMainTexture(CGAndroidTexture mainTexture){

        int     s,r;
        int     z;
        s = m_arrSubMeshes.size();
        for ( z = 0; z < s; z ++) {
            // Replaces only the first texture of every submesh, then recurses so the whole subtree
            // shares it.
            m_arrSubMeshes.elementAt(z).m_pTexture1 = mainTexture;
        }

        r = ( m_arrChildMeshes == null ) ? 0 : m_arrChildMeshes.size();
        for ( z = 0; z < r; z ++) {
            m_arrChildMeshes.elementAt( z ).SetMainTexture( mainTexture );
        }

    }

    //------------------------------------------------------------------------
    public void SetMainTextureNoChild(CGAndroidTexture mainTexture) {

        int     s;
        int     z;
        s = m_arrSubMeshes.size();
        for ( z = 0; z < s; z ++ ) {
            // Same replacement as SetMainTexture, without touching children.
            m_arrSubMeshes.elementAt(z).m_pTexture1 = mainTexture;
        }
    }
}
