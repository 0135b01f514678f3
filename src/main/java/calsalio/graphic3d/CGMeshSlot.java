/*
 * Reads one slot node of a binary mesh tree and, through recursion, all of its descendants.
 * LoadObject consumes the fields in a fixed order, so each read must match the file layout
 * exactly.
 */
package calsalio.graphic3d;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class CGMeshSlot extends CGMesh {

	/**
	 * Type 3 matches the id that CGMeshRoot and LoadObject use to pick this class.
	 */
	public CGMeshSlot() {
		super();
		m_nMeshType = 3;
	}

    @Override
	public void Destroy() {
		super.Destroy();
	}

	@Override
	public int LoadObject(DataInputStream in, CGMesh pParentMesh, CGMesh pMainMesh) throws IOException {
		// The mesh root comes from the main mesh rather than the parent, so every node of the tree
		// points at the same CGMeshRoot.
		m_pParentMesh = pParentMesh; //parent mesh
        SetMeshRoot(pMainMesh.GetMeshRoot());

        //get header
        byte[] bHeader = new byte[6];
        // Five header bytes are consumed from the stream; the sixth entry stays 0.
        bHeader[0] = in.readByte();
        bHeader[1] = in.readByte();
        bHeader[2] = in.readByte();
        bHeader[3] = in.readByte();
        bHeader[4] = in.readByte();
        bHeader[5] = 0;

        //get name size and name
        int nSize = CGDIS.readInt(in);
        // The name is stored as nSize single bytes, each widened to one char; a length of 0 gives
        // an empty name.
        char[] pName = new char[nSize];
        for(int i = 0; i < nSize; i++) {
            pName[i] = (char)in.readByte();
        }
        m_szName = new String(pName);

        //flags
        m_dwFlags = CGDIS.readInt(in);

        //init matrix
        m_InitMatrix = new float[16];
        // Sixteen floats follow and are read straight into the initial matrix.
        for(int i = 0; i < 16; i++) {
            m_InitMatrix[i] = CGDIS.readFloat(in);
        }

        //animation size
        int nAnimSize = CGDIS.readInt(in);

        //process animation
        if(nAnimSize > 0) {
            // With a count of 0 the animation vector is not created here; each animation frame
            // holds one 16-float matrix.
            m_arrAnimation = new Vector<SAnimation>();

            for(int i = 0; i < nAnimSize; i++) {
                CGMesh.SAnimation pAnim = new CGMesh.SAnimation();
                for(int m = 0; m < 16;m++) {
                    pAnim.matrix[m] = CGDIS.readFloat(in);
                }
                m_arrAnimation.addElement(pAnim);
            }
        }
        
        //get array size
        int nChildMeshSize = CGDIS.readInt(in);

        //process child meshes
        if(nChildMeshSize > 0) {
            m_arrChildMeshes = new Vector<CGMesh>();
            CGMesh pMesh;
            for(int i = 0; i < nChildMeshSize; i++) {
                pMesh = null;

                // mesh type: 1 = node, 3 = slot
                int type_id = CGDIS.readInt(in);
                // Each child is preceded by its own type id and is then loaded with this slot as
                // parent and the same main mesh, so the nesting depth follows the file.
                if(type_id == 1) {
                    pMesh = new CGMeshNode();
                }
                else if(type_id == 3) {
                    pMesh = new CGMeshSlot();
                }

                pMesh.LoadObject(in,this,pMainMesh);
                m_arrChildMeshes.addElement(pMesh);
            }
        }

		// Always returns 1; read errors surface as an IOException instead.
		return 1;
	}
}
