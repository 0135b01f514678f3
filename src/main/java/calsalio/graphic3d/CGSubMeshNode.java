/*
 * Holds one textured part of a mesh: indexed triangles with per-vertex position, normal and UV,
 * plus material values. CreateBuffers expands the indexed triangles into flat direct float buffers
 * for OpenGL and then drops the source arrays, so it works once per loaded submesh.
 */
package calsalio.graphic3d;

import calsalio.graphic2d.CGAndroidTexture;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class CGSubMeshNode {
	
	public int m_iFaceNr = 0;
	public int m_iVertNr = 0;
	/**
	 * Three indices per face, each pointing into m_arrVert.
	 */
	public short[] m_pIndexes = null;

	public CUSTOMVERTEX[] m_arrVert = null;

	public CGAndroidTexture m_pTexture1 = null;
	protected float m_fSpecularColorR = 1;
	protected float m_fSpecularColorG = 1;
	protected float m_fSpecularColorB = 1;
	protected float m_fSpecularScale = 0;
	protected float m_fSpecularExpon = 0;
	protected float m_fLightScale = 0;
	protected float m_fBumpScale = 0;
	protected float m_fGlossyScale = 0;

    public FloatBuffer m_fVertexBuffer = null;
    public FloatBuffer m_fNormalBuffer = null;
    public FloatBuffer m_fTexCoordBuffer = null;
    public ShortBuffer m_fIndexesBuffer = null;

	/**
	 * An argument of 0 skips buffer creation; any other value also caps the face count. With 100
	 * faces and an argument of 50, only the first 50 triangles are kept and m_iFaceNr becomes 50.
	 */
	public void CreateBuffers(int nCreateVertexBuffer) {
		if(nCreateVertexBuffer == 0) {
			return;
		}

        if (m_iFaceNr > nCreateVertexBuffer) {
            m_iFaceNr = nCreateVertexBuffer;
        }

        int xx = m_iVertNr;

		// Each face takes 9 position floats, 9 normal floats and 6 UV floats, because shared
		// vertices are copied once per face that uses them.
		float[] posB = new float[m_iFaceNr * 3 * 3];
		float[] normB = new float[m_iFaceNr * 3 * 3];
		float[] uvB = new float[m_iFaceNr * 3 * 2];

		for(int i = 0; i < m_iFaceNr; i++) {
            short a = m_pIndexes[i * 3 + 0];
            short b = m_pIndexes[i * 3 + 1];
            short c = m_pIndexes[i * 3 + 2];

            posB[i * 9 + 0] = m_arrVert[a].position[0];
            posB[i * 9 + 1] = m_arrVert[a].position[1];
            posB[i * 9 + 2] = m_arrVert[a].position[2];

            posB[i * 9 + 3] = m_arrVert[b].position[0];
            posB[i * 9 + 4] = m_arrVert[b].position[1];
            posB[i * 9 + 5] = m_arrVert[b].position[2];

            posB[i * 9 + 6] = m_arrVert[c].position[0];
            posB[i * 9 + 7] = m_arrVert[c].position[1];
            posB[i * 9 + 8] = m_arrVert[c].position[2];

            normB[i * 9 + 0] = m_arrVert[a].normal[0];
            normB[i * 9 + 1] = m_arrVert[a].normal[1];
            normB[i * 9 + 2] = m_arrVert[a].normal[2];

            normB[i * 9 + 3] = m_arrVert[b].normal[0];
            normB[i * 9 + 4] = m_arrVert[b].normal[1];
            normB[i * 9 + 5] = m_arrVert[b].normal[2];

            normB[i * 9 + 6] = m_arrVert[c].normal[0];
            normB[i * 9 + 7] = m_arrVert[c].normal[1];
            normB[i * 9 + 8] = m_arrVert[c].normal[2];

            uvB[i * 6 + 0] = m_arrVert[a].tu;
            // V is flipped, so a tv of 0.25 is stored as 0.75.
            uvB[i * 6 + 1] =  1 - m_arrVert[a].tv;

            uvB[i * 6 + 2] = m_arrVert[b].tu;
            uvB[i * 6 + 3] = 1 - m_arrVert[b].tv;

            uvB[i * 6 + 4] = m_arrVert[c].tu;
            uvB[i * 6 + 5] = 1 - m_arrVert[c].tv;
        }

		// The source data is released after the copy; a second call would need it loaded again.
		m_arrVert = null;
        // Native-order direct buffers at 4 bytes per float, rewound to 0 so drawing starts at the
        // first vertex.
        ByteBuffer byteBuf = ByteBuffer.allocateDirect(posB.length * 4);
        byteBuf.order(ByteOrder.nativeOrder());
        m_fVertexBuffer = byteBuf.asFloatBuffer();
        m_fVertexBuffer.put(posB);
        m_fVertexBuffer.position(0);

        ByteBuffer byteBuf2 = ByteBuffer.allocateDirect(normB.length * 4);
        byteBuf2.order(ByteOrder.nativeOrder());
        m_fNormalBuffer = byteBuf2.asFloatBuffer();
        m_fNormalBuffer.put(normB);
        m_fNormalBuffer.position(0);

        ByteBuffer byteBuf3 = ByteBuffer.allocateDirect(uvB.length * 4);
        byteBuf3.order(ByteOrder.nativeOrder());
        m_fTexCoordBuffer = byteBuf3.asFloatBuffer();
        m_fTexCoordBuffer.put(uvB);
        m_fTexCoordBuffer.position(0);

		m_pIndexes = null;
	}
}
