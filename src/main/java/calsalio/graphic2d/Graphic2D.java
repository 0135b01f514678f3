/*
 * Static 2D drawing layer over the OpenGL ES 1.x context held in OpenGLRenderer.GL, drawing
 * textured quads, tinted quads, solid rectangles and lines in screen pixels with a top-left
 * origin. Prepare2DView must run first, because it sets the projection and allocates the shared
 * position and UV arrays and their direct buffers that every draw writes into. Image calls compute
 * an anchored destination rectangle, CreateClipped trims it and its texture coordinates to the
 * rectangle set by SetClip, and Render or RenderColor then draws a four-vertex triangle strip from
 * those buffers. SetColor feeds FillRect and DrawLine, and all state is static and shared by every
 * call.
 */
package calsalio.graphic2d;

import android.graphics.Canvas;

import com.mitevik.championshipracing2013.OpenGLRenderer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Graphic2D {

    /**
     * TRANS_MIRROR has the same bit as HMIRROR, so passing it as DrawRegion's transform flips the
     * region horizontally.
     */
    public static final int TRANS_NONE = 0;
    public static final int TRANS_MIRROR = 2;
    /**
     * Anchor bits for the flags argument of the DrawImage family. With neither HCENTER nor RIGHT
     * set, x is the left edge, and with neither VCENTER nor BOTTOM set, y is the top edge, so LEFT
     * and TOP change nothing there. LEFT, RIGHT, TOP and BOTTOM are also the out-code bits used by
     * computeOutCode and Line2D.
     */
    public final static int HCENTER = 0x00000001;
    public final static int VCENTER = 0x00000002;
    /**
     * Mirror bits are read only from DrawRegion's transform argument, never from flags, so sharing
     * values with VCENTER and HCENTER does not mix the two meanings.
     */
    public final static int HMIRROR = 0x00000002;
    public final static int VMIRROR = 0x00000001;
    public final static int LEFT = 0x00000004;
    public final static int RIGHT = 0x00000008;
    public final static int TOP = 0x00000010;
    public final static int BOTTOM = 0x00000020;
    /**
     * Last colour given to SetColor, split into 0..255 channels that DrawLine and the
     * four-argument FillRect scale to 0..1.
     */
    static private int m_nActiveColor = 0x00000000;
    static private int m_nActiveColorR = 0;
    static private int m_nActiveColorG = 0;
    static private int m_nActiveColorB = 0;
    /**
     * Width passed to glLineWidth on each Line2D draw.
     */
    private static float lineWidth = 1;
    /**
     * Direct native-order buffers of eight floats that GL reads positions and texture coordinates
     * from. They and the staging arrays stay null until Prepare2DView, so any draw before it
     * throws NullPointerException.
     */
    private static FloatBuffer m_fVertexBuffer = null;
    private static FloatBuffer m_fTexCoordBuffer = null;
    private static float m_Position[] = null;
    private static float m_UV[] = null;
    /**
     * Clip rectangle stored as edges, not width and height; the default covers 320 by 480 pixels
     * from the origin.
     */
    private static int m_nClipLeft = 0;
    private static int m_nClipTop = 0;
    private static int m_nClipRight = 320;
    private static int m_nClipBottom = 480;

    /**
     * Writes a quad without clipping. Vertices go min-min, min-max, max-min, max-max, so a
     * four-vertex triangle strip covers the rectangle with two triangles, and each vertex gets the
     * matching UV corner.
     */
    static public void Create(float nMinX, float nMinY,
            float nMinU, float nMinV,
            float nMaxX, float nMaxY,
            float nMaxU, float nMaxV) {
        m_Position[0] = nMinX;
        m_Position[1] = nMinY;

        m_Position[2] = nMinX;
        m_Position[3] = nMaxY;

        m_Position[4] = nMaxX;
        m_Position[5] = nMinY;

        m_Position[6] = nMaxX;
        m_Position[7] = nMaxY;

        m_fVertexBuffer.put(m_Position, 0, m_Position.length);
        // put advanced the position to 8; resetting it lets GL read from the start and lets the
        // next put overwrite the same eight slots instead of overflowing the buffer.
        m_fVertexBuffer.position(0);

        m_UV[0] = nMinU;
        m_UV[1] = nMinV;;

        m_UV[2] = nMinU;
        m_UV[3] = nMaxV;;

        m_UV[4] = nMaxU;
        m_UV[5] = nMinV;;

        m_UV[6] = nMaxU;
        m_UV[7] = nMaxV;;

        m_fTexCoordBuffer.put(m_UV, 0, m_UV.length);
        m_fTexCoordBuffer.position(0);
    }

    /**
     * Same output as Create, but first trims the rectangle to the clip edges. It returns 0 and
     * writes nothing when the rectangle lies wholly outside, otherwise 1. A rectangle that only
     * touches an edge is still accepted, because the rejects use strict comparisons.
     */
    static public int CreateClipped(float nMinX, float nMinY,
            float nMinU, float nMinV,
            float nMaxX, float nMaxY,
            float nMaxU, float nMaxV) {

        if (nMinX > m_nClipRight) {
            return 0;
        }
        if (nMaxX < m_nClipLeft) {
            return 0;
        }
        if (nMinY > m_nClipBottom) {
            return 0;
        }
        if (nMaxY < m_nClipTop) {
            return 0;
        }

        float step, deltaU, deltaV, newMinX, newMinY, newMaxX, newMaxY, newMinU, newMinV, newMaxU, newMaxV;

        newMinX = nMinX;
        newMinY = nMinY;
        newMinU = nMinU;
        newMinV = nMinV;
        newMaxX = nMaxX;
        newMaxY = nMaxY;
        newMaxU = nMaxU;
        newMaxV = nMaxV;

        // A trimmed edge moves its texture coordinate by the same fraction of the span, which
        // keeps texels on the same pixels. Example: x from -10 to 30 with U from 0 to 1 and left
        // clip 0 gives step 10/40 = 0.25, so the new min U is 0.25.
        if (nMinX <= m_nClipLeft) {
            newMinX = m_nClipLeft;
            step = m_nClipLeft - nMinX;
            step /= nMaxX - nMinX;
            deltaU = nMaxU - nMinU;
            newMinU += step * deltaU;
        }

        if (nMinY <= m_nClipTop) {
            newMinY = m_nClipTop;
            step = m_nClipTop - nMinY;
            step /= nMaxY - nMinY;
            deltaV = nMaxV - nMinV;
            newMinV += step * deltaV;
        }

        // Right and bottom trims measure step from the original min edge and rebuild the max
        // coordinate from the original min U or V. Example: x from 300 to 340, right clip 320 and
        // U from 0 to 1 give step 20/40 = 0.5, so max U becomes 0.5.
        if (nMaxX >= m_nClipRight) {
            newMaxX = m_nClipRight;
            step = m_nClipRight - nMinX;
            step /= nMaxX - nMinX;
            deltaU = nMaxU - nMinU;
            newMaxU = nMinU + step * deltaU;
        }

        if (nMaxY >= m_nClipBottom) {
            newMaxY = m_nClipBottom;
            step = m_nClipBottom - nMinY;
            step /= nMaxY - nMinY;
            deltaV = nMaxV - nMinV;
            newMaxV = nMinV + step * deltaV;
        }

        m_Position[0] = newMinX;
        m_Position[1] = newMinY;

        m_Position[2] = newMinX;
        m_Position[3] = newMaxY;

        m_Position[4] = newMaxX;
        m_Position[5] = newMinY;

        m_Position[6] = newMaxX;
        m_Position[7] = newMaxY;

        m_fVertexBuffer.put(m_Position, 0, m_Position.length);
        m_fVertexBuffer.position(0);

        m_UV[0] = newMinU;
        m_UV[1] = newMinV;;

        m_UV[2] = newMinU;
        m_UV[3] = newMaxV;;

        m_UV[4] = newMaxU;
        m_UV[5] = newMinV;;

        m_UV[6] = newMaxU;
        m_UV[7] = newMaxV;;

        m_fTexCoordBuffer.put(m_UV, 0, m_UV.length);
        m_fTexCoordBuffer.position(0);

        return 1;
    }

    public static void DrawDebugString(String szText, int x, int y, int nColor) {
    }

    /**
     * Draws the whole texture at its own size, anchored at (x, y) by flags; a zero-width or
     * zero-height clip rectangle draws nothing. Example: a 64-pixel-wide image at x 100 spans 68
     * to 132 with HCENTER and 36 to 100 with RIGHT.
     */
    public static void DrawImage(CGAndroidTexture img, int x, int y,
            int flags) {

        if (m_nClipLeft == m_nClipRight) {
            return;
        }
        if (m_nClipTop == m_nClipBottom) {
            return;
        }

        int sx2 = 1;
        int sy2 = 1;

        int nWidth = img.GetWidth();
        int nHeight = img.GetHeight();

        int dx1 = x;
        int dy1 = y;
        int dx2 = x + nWidth;
        int dy2 = y + nHeight;

        if ((flags & HCENTER) == HCENTER) {
            dx1 -= nWidth / 2;
            dx2 -= nWidth / 2;
        } else if ((flags & RIGHT) == RIGHT) {
            dx1 -= nWidth;
            dx2 -= nWidth;
        }
        if ((flags & VCENTER) == VCENTER) {
            dy1 -= nHeight / 2;
            dy2 -= nHeight / 2;
        } else if ((flags & BOTTOM) == BOTTOM) {
            dy1 -= nHeight;
            dy2 -= nHeight;
        }

        float minU = 0;
        float minV = 0;
        // The far corner comes from the texture's GetU(1) and GetV(1), the same mapping DrawRegion
        // applies to its normalised region edges.
        float maxU = img.GetU(sx2);
        float maxV = img.GetV(sy2);

        if (CreateClipped(dx1, dy1,
                minU, minV,
                dx2, dy2,
                maxU, maxV) > 0) {
            Render(img);
        }
    }

    /**
     * Stretches the whole texture over the corner rectangle (x1, y1)-(x2, y2). Unlike the anchored
     * overload it has no empty-clip check, but CreateClipped still rejects rectangles lying
     * outside the clip.
     */
    public static void DrawImage(CGAndroidTexture img, int x1, int y1, int x2,
            int y2) {
        if (CreateClipped(x1, y1,
                0, 0,
                x2, y2,
                img.GetU(1), img.GetV(1)) > 0) {
            Render(img);
        }
    }

    public static void DrawImageAdd(CGAndroidTexture img, int x, int y,
            int flags) {

        // Blend factors 1, 1 (GL_ONE, GL_ONE) add the image onto what is already drawn. The second
        // call restores the GL_ONE, GL_ONE_MINUS_SRC_ALPHA mode that Prepare2DView sets.
        OpenGLRenderer.GL.glBlendFunc(1, 1);
        DrawImage(img, x, y, flags);
        OpenGLRenderer.GL.glBlendFunc(1, GL10.GL_ONE_MINUS_SRC_ALPHA);
    }

    /**
     * Same anchoring and clipping as the anchored DrawImage, but draws through RenderColor, so the
     * given colour and alpha replace the opaque white that Render uses.
     */
    public static void DrawImageColor(CGAndroidTexture img, int x, int y,
            int flags, float nR, float nG, float nB, float nA) {
        if (m_nClipLeft == m_nClipRight) {
            return;
        }
        if (m_nClipTop == m_nClipBottom) {
            return;
        }

        int sx2 = 1;
        int sy2 = 1;

        int nWidth = img.GetWidth();
        int nHeight = img.GetHeight();

        int dx1 = x;
        int dy1 = y;
        int dx2 = x + nWidth;
        int dy2 = y + nHeight;

        if ((flags & HCENTER) == HCENTER) {
            dx1 -= nWidth / 2;
            dx2 -= nWidth / 2;
        } else if ((flags & RIGHT) == RIGHT) {
            dx1 -= nWidth;
            dx2 -= nWidth;
        }
        if ((flags & VCENTER) == VCENTER) {
            dy1 -= nHeight / 2;
            dy2 -= nHeight / 2;
        } else if ((flags & BOTTOM) == BOTTOM) {
            dy1 -= nHeight;
            dy2 -= nHeight;
        }

        float minU = 0;
        float minV = 0;
        float maxU = img.GetU(sx2);
        float maxV = img.GetV(sy2);

        if (CreateClipped(dx1, dy1,
                minU, minV,
                dx2, dy2,
                maxU, maxV) > 0) {
            RenderColor(img, nR, nG, nB, nA);
        }
    }

    public static void DrawLine(int x1, int y1, int x2, int y2) {
        // Channels go from 0..255 to 0..1; for example, 128 becomes about 0.502.
        Line2D(x1, y1, x2, y2,
                1.0f * (float) m_nActiveColorR / 255,
                1.0f * (float) m_nActiveColorG / 255,
                1.0f * (float) m_nActiveColorB / 255);
    }

    /**
     * Draws part of a texture. (sx1, sy1) is the region's top-left corner in pixels, and sx2 and
     * sy2 are its width and height, as dx2 = x + sx2 and maxU = (sx1 + sx2) / width show. The quad
     * has the region's size and is anchored by flags as in DrawImage.
     */
    public static void DrawRegion(CGAndroidTexture img, int sx1, int sy1,
            int sx2, int sy2, int transform, int x, int y, int flags) {

        if (m_nClipLeft == m_nClipRight) {
            return;
        }
        if (m_nClipTop == m_nClipBottom) {
            return;
        }

        int nWidth = img.GetWidth();
        int nHeight = img.GetHeight();
        int dx1 = x;
        int dy1 = y;
        int dx2 = x + sx2;
        int dy2 = y + sy2;

        if ((flags & HCENTER) == HCENTER) {
            dx1 -= sx2 / 2;
            dx2 -= sx2 / 2;
        } else if ((flags & RIGHT) == RIGHT) {
            dx1 -= sx2;
            dx2 -= sx2;
        }
        if ((flags & VCENTER) == VCENTER) {
            dy1 -= sy2 / 2;
            dy2 -= sy2 / 2;
        } else if ((flags & BOTTOM) == BOTTOM) {
            dy1 -= sy2;
            dy2 -= sy2;
        }

        // Region edges become fractions of the image size before GetU and GetV map them. For a
        // 256-wide image, sx1 64 and sx2 32 give U from 0.25 to 0.375.
        float minU = (float) sx1 / (float) nWidth;
        float minV = (float) sy1 / (float) nHeight;
        float maxU = (float) (sx1 + sx2) / (float) nWidth;
        float maxV = (float) (sy1 + sy2) / (float) nHeight;

        // Mirroring swaps only the texture coordinates, so the quad stays where it is.
        // CreateClipped's interpolation still holds, because a swapped span just has a negative
        // delta.
        if ((transform & HMIRROR) == HMIRROR) {
            float tempU = minU;
            minU = maxU;
            maxU = tempU;
        }
        if ((transform & VMIRROR) == VMIRROR) {
            float tempV = minV;
            minV = maxV;
            maxV = tempV;
        }

        int nOK = CreateClipped(dx1, dy1, img.GetU(minU), img.GetV(minV), dx2,
                dy2, img.GetU(maxU), img.GetV(maxV));

        if (nOK > 0) {
            Render(img);

        }
    }

    /**
     * Converts width and height to corners and uses the active colour; for example, (10, 20, 30,
     * 40) fills x 10..40 and y 20..60.
     */
    public static void FillRect(int x, int y, int w, int h) {
        float color1;
        float color2;
        float color3;
        color1 = 1.0f * (float) m_nActiveColorR / 255;
        color2 = 1.0f * (float) m_nActiveColorG / 255;
        color3 = 1.0f * (float) m_nActiveColorB / 255;

        int x2;
        int y2;

        x2 = x + w;
        y2 = y + h;

        FillRect(x, y, x2, y2, color1, color2, color3);
    }

    /**
     * Solid fill with no clip test. Texturing and the texture-coordinate array are switched off so
     * that only positions and the colour are used. Afterwards they are switched back on, along
     * with the CW front face and depth state, which the textured draws depend on.
     */
    public static void FillRect(int minX, int minY, int maxX, int maxY,
            float r, float g, float b) {
        // The 0..1 UVs are written only because Create fills both buffers; they are not read while
        // the texture-coordinate array is off.
        Create(minX, minY, 0, 0, maxX, maxY, 1, 1);

        OpenGLRenderer.GL.glDisable(GL10.GL_TEXTURE_2D);
        OpenGLRenderer.GL.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        OpenGLRenderer.GL.glFrontFace(GL10.GL_CCW);
        OpenGLRenderer.GL.glDisable(GL10.GL_DEPTH_TEST);
        OpenGLRenderer.GL.glDepthMask(false);
        OpenGLRenderer.GL.glMatrixMode(GL10.GL_MODELVIEW);
        OpenGLRenderer.GL.glLoadIdentity();
        OpenGLRenderer.GL.glColor4f(r, g, b, 1);
        OpenGLRenderer.GL.glVertexPointer(2, GL10.GL_FLOAT, 0, m_fVertexBuffer);
        OpenGLRenderer.GL.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);


        OpenGLRenderer.GL.glFrontFace(GL10.GL_CW);
        OpenGLRenderer.GL.glEnable(GL10.GL_DEPTH_TEST);
        OpenGLRenderer.GL.glDepthMask(true);
        OpenGLRenderer.GL.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        OpenGLRenderer.GL.glEnable(GL10.GL_TEXTURE_2D);
    }

    public static void FlushGraphics() {
    }

    /**
     * Width and height are recomputed from the edges stored by SetClip.
     */
    public static int GetClipHeight() {
        return m_nClipBottom - m_nClipTop;
    }

    public static int GetClipWidth() {
        return m_nClipRight - m_nClipLeft;
    }

    public static int GetClipX() {
        return m_nClipLeft;
    }

    public static int GetClipY() {
        return m_nClipTop;
    }

    /**
     * Draws one line in the given colour after Cohen-Sutherland clipping against the clip
     * rectangle, where points on an edge count as inside. Coordinates stay integers, so each
     * intersection is truncated toward zero.
     */
    public static void Line2D(int ax, int ay, int bx, int by,
            float r, float g, float b) {

        if (m_nClipLeft == m_nClipRight || m_nClipTop == m_nClipBottom) {
            return;
        }
        // Quick reject: both ends beyond the right/bottom edge or both before the left/top edge
        if (Math.min(ax, bx) > m_nClipRight || Math.max(ax, bx) < m_nClipLeft || Math.min(ay, by) > m_nClipBottom || Math.max(ay, by) < m_nClipTop) {
            return;
        }

        int minX,  maxX,  minY,  maxY,  tempX,  tempY;
        int region1code;
        int region2code;
        int orCode;

        minX = m_nClipLeft;
        maxX = m_nClipRight;
        minY = m_nClipTop;
        maxY = m_nClipBottom;

        boolean done;
        boolean acceptClip;
        int nCount;

        nCount = 0;
        done = false;
        acceptClip = false;
        region1code = computeOutCode(ax, ay, minX, minY, maxX, maxY);
        region2code = computeOutCode(bx, by, minX, minY, maxX, maxY);
        // Each pass does one of three things: it accepts when neither end has an out bit, rejects
        // when both ends share a bit (the segment lies wholly beyond that edge), or moves one
        // outside endpoint onto an edge and recomputes its code. The 5000-pass cap bounds the
        // loop.
        do {
            if ((region1code | region2code) == 0) {
                acceptClip = true;
                done = true;
            } else if ((region1code & region2code) > 0) {
                done = true;
            } else {
                // The first endpoint is moved whenever it is outside; the second is moved only
                // once the first is inside.
                if (region1code != 0) {
                    orCode = region1code;
                } else {
                    orCode = region2code;
                }

                // No division here is by zero: the tested bit is set on the chosen endpoint but
                // not on the other, so the two lie on opposite sides of that edge. Example with
                // clip 0..320 by 0..480: from (-20, 10) to (20, 50), the LEFT branch gives y = 10
                // + 40 * 20 / 40 = 30, so the start moves to (0, 30) and the next pass accepts.
                tempX = 0;
                tempY = 0;
                // Test bottom
                if ((orCode & TOP) > 0) {
                    tempX = ax + (bx - ax) * (maxY - ay) / (by - ay);
                    tempY = maxY;
                } // Test top
                else if ((orCode & BOTTOM) > 0) {
                    tempX = ax + (bx - ax) * (minY - ay) / (by - ay);
                    tempY = minY;
                } // Test right
                else if ((orCode & RIGHT) > 0) {
                    tempY = ay + (by - ay) * (maxX - ax) / (bx - ax);
                    tempX = maxX;
                } // Test left
                else if ((orCode & LEFT) > 0) {
                    tempY = ay + (by - ay) * (minX - ax) / (bx - ax);
                    tempX = minX;
                }
                if (orCode == region1code) {
                    ax = tempX;
                    ay = tempY;
                    region1code = computeOutCode(ax, ay, minX, minY, maxX, maxY);
                } else {
                    bx = tempX;
                    by = tempY;
                    region2code = computeOutCode(bx, by, minX, minY, maxX, maxY);
                }
            }
            nCount++;
        } while ((done == false) && (nCount < 5000));

        if (acceptClip) {

            // The two-vertex line strip reads only the first two vertices; the remaining slots are
            // zeroed.
            m_Position[0] = ax;
            m_Position[1] = ay;

            m_Position[2] = bx;
            m_Position[3] = by;

            m_Position[4] = 0;
            m_Position[5] = 0;

            m_Position[6] = 0;
            m_Position[7] = 0;

            m_fVertexBuffer.put(m_Position, 0, m_Position.length);
            m_fVertexBuffer.position(0);
            // GL state is toggled as in the three-colour FillRect, with the extra glLineWidth from
            // setLineWidth.
            OpenGLRenderer.GL.glDisable(GL10.GL_TEXTURE_2D);
            OpenGLRenderer.GL.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            OpenGLRenderer.GL.glFrontFace(GL10.GL_CCW);
            OpenGLRenderer.GL.glDisable(GL10.GL_DEPTH_TEST);
            OpenGLRenderer.GL.glDepthMask(false);
            OpenGLRenderer.GL.glMatrixMode(GL10.GL_MODELVIEW);
            OpenGLRenderer.GL.glLoadIdentity();
            OpenGLRenderer.GL.glLineWidth(lineWidth);
            OpenGLRenderer.GL.glColor4f(r, g, b, 1);
            OpenGLRenderer.GL.glVertexPointer(2, GL10.GL_FLOAT, 0, m_fVertexBuffer);
            OpenGLRenderer.GL.glDrawArrays(GL10.GL_LINE_STRIP, 0, 2);

            OpenGLRenderer.GL.glFrontFace(GL10.GL_CW);
            OpenGLRenderer.GL.glEnable(GL10.GL_DEPTH_TEST);
            OpenGLRenderer.GL.glDepthMask(true);
            OpenGLRenderer.GL.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            OpenGLRenderer.GL.glEnable(GL10.GL_TEXTURE_2D);
        }

    }

    /**
     * Sets a pixel-space orthographic projection whose top is 0 and bottom is nScreenHeight, so y
     * grows downward from the top-left corner. Blending with GL_ONE and GL_ONE_MINUS_SRC_ALPHA
     * expects colours premultiplied by alpha.
     */
    static public void Prepare2DView(int nScreenWidth, int nScreenHeight) {

        OpenGLRenderer.GL.glViewport(0, 0, nScreenWidth, nScreenHeight);
        OpenGLRenderer.GL.glMatrixMode(GL10.GL_PROJECTION);
        OpenGLRenderer.GL.glLoadIdentity();
        OpenGLRenderer.GL.glOrthof(0, nScreenWidth,
                nScreenHeight, 0, // bottom, top
                -10, 10);         // near, far


        OpenGLRenderer.GL.glBlendFunc(1, GL10.GL_ONE_MINUS_SRC_ALPHA);
        OpenGLRenderer.GL.glEnable(GL10.GL_BLEND);
        OpenGLRenderer.GL.glDisable(GL10.GL_LIGHTING);
        OpenGLRenderer.GL.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        OpenGLRenderer.GL.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        OpenGLRenderer.GL.glDisableClientState(GL10.GL_NORMAL_ARRAY);
        OpenGLRenderer.GL.glDisableClientState(GL10.GL_COLOR_ARRAY);

        // The buffers are allocated once, 8 floats of 4 bytes each, in the native byte order GL
        // needs for direct client arrays. Later calls keep them and only reset the GL state.
        if (m_Position == null) {
            m_Position = new float[8];
            ByteBuffer byteBuffer = ByteBuffer.allocateDirect(m_Position.length * 4);
            byteBuffer.order(ByteOrder.nativeOrder());
            m_fVertexBuffer = byteBuffer.asFloatBuffer();
        }
        if (m_UV == null) {
            m_UV = new float[8];
            ByteBuffer byteBuffer = ByteBuffer.allocateDirect(m_UV.length * 4);
            byteBuffer.order(ByteOrder.nativeOrder());
            m_fTexCoordBuffer = byteBuffer.asFloatBuffer();
        }

    }

    /**
     * Draws the quad last written by Create or CreateClipped with this texture. Depth test and
     * depth writes are off during the draw so 2D quads neither fail against depth nor write into
     * it. On return, the front face is CW and depth test and writes are on, whatever they were
     * before.
     */
    static public void Render(CGAndroidTexture tex) {
        OpenGLRenderer.GL.glFrontFace(GL10.GL_CCW);
        OpenGLRenderer.GL.glDisable(GL10.GL_DEPTH_TEST);
        OpenGLRenderer.GL.glDepthMask(false);
        OpenGLRenderer.GL.glMatrixMode(GL10.GL_MODELVIEW);
        OpenGLRenderer.GL.glLoadIdentity();

        tex.Activate();
        // Opaque white, unlike RenderColor, which passes its tint and alpha here.
        OpenGLRenderer.GL.glColor4f(1, 1, 1, 1);
        OpenGLRenderer.GL.glVertexPointer(2, GL10.GL_FLOAT, 0, m_fVertexBuffer);
        OpenGLRenderer.GL.glTexCoordPointer(2, GL10.GL_FLOAT, 0, m_fTexCoordBuffer);
        OpenGLRenderer.GL.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);

        OpenGLRenderer.GL.glFrontFace(GL10.GL_CW);
        OpenGLRenderer.GL.glEnable(GL10.GL_DEPTH_TEST);
        OpenGLRenderer.GL.glDepthMask(true);
    }

    static public void RenderColor(CGAndroidTexture tex, float r, float g, float b, float alpha) {
        OpenGLRenderer.GL.glFrontFace(GL10.GL_CCW);
        OpenGLRenderer.GL.glDisable(GL10.GL_DEPTH_TEST);
        OpenGLRenderer.GL.glDepthMask(false);
        OpenGLRenderer.GL.glMatrixMode(GL10.GL_MODELVIEW);
        OpenGLRenderer.GL.glLoadIdentity();

        tex.Activate();
        OpenGLRenderer.GL.glColor4f(r, g, b, alpha);
        OpenGLRenderer.GL.glVertexPointer(2, GL10.GL_FLOAT, 0, m_fVertexBuffer);
        OpenGLRenderer.GL.glTexCoordPointer(2, GL10.GL_FLOAT, 0, m_fTexCoordBuffer);
        OpenGLRenderer.GL.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);


        OpenGLRenderer.GL.glFrontFace(GL10.GL_CW);
        OpenGLRenderer.GL.glEnable(GL10.GL_DEPTH_TEST);
        OpenGLRenderer.GL.glDepthMask(true);
    }

    /**
     * Turns width and height into edges; for example, SetClip(10, 20, 100, 50) gives right 110 and
     * bottom 70. A zero width or height makes the anchored image calls, DrawRegion and Line2D
     * return without drawing.
     */
    static public void SetClip(int nLeft, int nTop, int nWidth, int nHeight) {

        m_nClipLeft = nLeft;
        m_nClipTop = nTop;
        m_nClipRight = nLeft + nWidth;
        m_nClipBottom = nTop + nHeight;
    }

    /**
     * Reads the colour as 0xRRGGBB and ignores the top byte; for example, 0x00FF8000 gives R 255,
     * G 128, B 0.
     */
    static public void SetColor(int color) {
        m_nActiveColor = color;
        m_nActiveColorR = (m_nActiveColor >> 16) & 0xFF;
        m_nActiveColorG = (m_nActiveColor >> 8) & 0xFF;
        m_nActiveColorB = (m_nActiveColor) & 0xFF;
    }

    public static void SetDrawContext(Canvas cg) {
    }

    // Cohen-Sutherland region code of a point relative to the clip rectangle
    static public int computeOutCode(int x, int y, int minX, int minY,
            int maxX, int maxY) {
        // Comparisons are strict, so points on an edge get no bit. TOP marks y greater than maxY,
        // which is the lower edge on screen given the downward y axis, and BOTTOM marks y below
        // minY. At most one bit of each pair is set.
        int code;

        code = 0;
        if (y > maxY) {
            code |= TOP;
        } else if (y < minY) {
            code |= BOTTOM;
        }
        if (x > maxX) {
            code |= RIGHT;
        } else if (x < minX) {
            code |= LEFT;
        }
        return code;
    }

    public static void setLineWidth(float lineWidth) {
        Graphic2D.lineWidth = lineWidth;
    }
}
