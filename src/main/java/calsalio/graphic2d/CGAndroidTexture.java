/*
 * Wraps an OpenGL ES texture built from an image file or from one solid color. LoadTexture opens
 * the file under the main menu folder, decodes it to a Bitmap and copies its pixels; if either
 * side is not a power of two, it copies each row into the top-left of a buffer padded to the next
 * power of two and stores m_fScaleX and m_fScaleY so that GetU and GetV map texture coordinates
 * onto the image area only. It then creates a GL texture with linear filtering and uploads RGBA or
 * RGB data. Activate binds the texture and first reloads it by name through Restore when Clear has
 * dropped both bitmap and ID, which works because loading stores the file name with SetName. Every
 * GL call goes through the static OpenGLRenderer.GL.
 */
package calsalio.graphic2d;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mitevik.championshipracing2013.FileManager;
import com.mitevik.championshipracing2013.OpenGLRenderer;
import com.mitevik.championshipracing2013.Platform;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public  class CGAndroidTexture
{
	protected  Bitmap m_bm;
	protected String m_szName;
	protected int m_nWidth, m_nHeight;
	protected int m_nFullWidth, m_nFullHeight;
	/**
	 * Null until a load or CreateEmptyTexture runs, and null again after Clear.
	 */
	protected int[] m_TextureID=null;
	protected float m_fScaleX = 1, m_fScaleY=1;
	
	public boolean m_bNotDelete = false;
	
	public void Activate()
	{
		if( (m_bm==null) && (m_TextureID==null) )
			Restore();
		OpenGLRenderer.GL.glBindTexture(GL10.GL_TEXTURE_2D,m_TextureID[0]);	
	}
	/**
	 * Only drops the references; no GL call is made, and the next Activate reloads from m_szName.
	 */
	public void Clear()
	{
		m_bm=null;
		m_TextureID=null;
	}
	/**
	 * Uses w and h as given, with no power-of-two padding, and leaves the full size and scale
	 * fields unchanged; every pixel gets col, and it returns 1.
	 */
	public int CreateEmptyTexture(int w,int h,int col,String szName)
	{
		m_nWidth = w;
		m_nHeight = h;

		int []pix = new int[ m_nWidth * m_nHeight ];
		for(int y=0;y<m_nHeight;y++)
			for(int x=0;x<m_nWidth;x++)
				pix[y*m_nWidth+x] = col;

		IntBuffer IB = IntBuffer.allocate(m_nWidth * m_nHeight); 
		IB.put( pix,0,m_nWidth * m_nHeight );
		IB.position(0);


		m_TextureID = new int[1];
		OpenGLRenderer.GL.glGenTextures(1,m_TextureID,0);
		OpenGLRenderer.GL.glBindTexture(GL10.GL_TEXTURE_2D, m_TextureID[0]);

		OpenGLRenderer.GL.glTexParameteri(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		OpenGLRenderer.GL.glTexParameteri(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		OpenGLRenderer.GL.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, m_nWidth , m_nHeight, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, IB);
		SetName(szName);
		return 1;
	}

	/**
	 * Returns the smallest power of two that is at least n, with a minimum of 2 and a cap of 4096.
	 * Example: 300 gives 512, and 1 gives 2.
	 */
	protected int FindGoodSizeFor(int n)
	{
		return n<=2 ? 2:
			n<=4?4:
				n<=8?8:
					n<=16?16:
						n<=32?32:
							n<=64?64:
									n<=128?128:
										n<=256?256:
												n<=512?512:
													n<=1024?1024:
														n<=2048?2048:
																4096;
	}
	public Bitmap GetBitmap()
	{
		return m_bm;
	}
	public int GetHeight()
	{
		return m_nHeight;
	}
	public String GetName()
	{
		return m_szName;
	}
	/**
	 * With a 300-pixel width padded to 512 the scale is 0.5859, so GetU(1) is 0.5859, the right
	 * edge of the image inside the texture.
	 */
	float GetU(float x)
	{
		return m_fScaleX*x;
	}
	float GetV(float x)
	{
		return m_fScaleY*x;
	}
	public int GetWidth()
	{
		return m_nWidth;
	}
	/**
	 * True only for powers of two from 2 to 2048; a 4096-wide image takes the padding path, where
	 * FindGoodSizeFor(4096) returns 4096 and the scale is 1.
	 */
	protected boolean IsGoodSize(int n)
	{
		return (n==2) || (n==4) || (n==8) || (n==16) || (n==32) || (n==64) || (n==128) || (n==256) || (n==512) || (n==1024) || (n==2048);
	}

	/**
	 * Follows the same steps as LoadTexture and also prints the name; returns 0 when the file
	 * cannot be opened, otherwise 1.
	 */
	public int LoadFilteredTexture(String szName)
	{
		InputStream is=FileManager.OpenFile(Platform.mainMenutFolder+szName);
		
		if(is==null)
			return 0;
		
		m_bm = BitmapFactory.decodeStream(is);
		System.out.println("Loading "+szName);
		m_nWidth = m_bm.getWidth();
		m_nHeight = m_bm.getHeight();



		// Row stride divided by width gives bytes per pixel, and any value under 4 is then treated
		// as 3-byte RGB.
		int bytesPerPix = m_bm.getRowBytes() / m_nWidth;


		if(bytesPerPix < 4) bytesPerPix = 3;

		ByteBuffer IB = ByteBuffer.allocate(m_bm.getWidth() * m_bm.getHeight() * (bytesPerPix));
		m_bm.copyPixelsToBuffer(IB);

		// Power-of-two images are uploaded as decoded, at scale 1.
		if(IsGoodSize(m_nWidth) && IsGoodSize(m_nHeight))
		{
			m_nFullWidth = m_nWidth;
			m_nFullHeight = m_nHeight;
			m_fScaleX = m_fScaleY = 1;
		}
		else
		{
			ByteBuffer tm;

			m_nFullWidth = FindGoodSizeFor(m_nWidth);
			m_nFullHeight = FindGoodSizeFor(m_nHeight);
			// Example: 300x200 pads to 512x256, giving scales 0.5859 and 0.78125.
			m_fScaleX = (float)m_nWidth/m_nFullWidth;
			m_fScaleY = (float)m_nHeight/m_nFullHeight;


			// copy each row into the top-left of the power-of-two buffer
			if(bytesPerPix == 4) {

				tm = ByteBuffer.allocate(m_nFullWidth * m_nFullHeight * 4);
				byte[] pixels = new byte[m_nWidth*4];
				for(int y=0;y<m_nHeight;y++)
				{
					// k is the row start in the tight source and kk the row start with the padded
					// stride; for width 300, full width 512 and y = 1, k = 1200 and kk = 2048.
					int k = (m_nWidth*y+0)*4;
					int kk = (m_nFullWidth*y+0)*4;
					IB.position(k);
					IB.get(pixels, 0, m_nWidth*4);
					tm.position(kk);
					tm.put(pixels, 0, m_nWidth*4);
				}


			}
			else
			{

				bytesPerPix = 3;

				tm = ByteBuffer.allocate(m_nFullWidth * m_nFullHeight * 3);
				byte[] pixels = new byte[m_nWidth*3];
				for(int y=0;y<m_nHeight;y++)
				{
					int k = (m_nWidth*y+0)*bytesPerPix;
					int kk = (m_nFullWidth*y+0)*3;
					IB.position(k);
					IB.get(pixels, 0, m_nWidth*3);
					tm.position(kk);
					tm.put(pixels, 0, m_nWidth*3);
				}


			}

		 	// The padded buffer replaces the source, so the upload below uses the full size.
		 	IB = tm;

		}

		// get and put moved the position, so it is reset before GL reads the buffer.
		IB.position(0);
		m_TextureID = new int[1];

		OpenGLRenderer.GL.glGenTextures(1,m_TextureID,0);
		OpenGLRenderer.GL.glBindTexture(GL10.GL_TEXTURE_2D, m_TextureID[0]);

		OpenGLRenderer.GL.glTexParameteri(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		OpenGLRenderer.GL.glTexParameteri(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

		// 4 bytes per pixel uploads RGBA; everything else uploads RGB.
		if(bytesPerPix == 4)
			OpenGLRenderer.GL.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, m_nFullWidth , m_nFullHeight, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, IB);
		else
			OpenGLRenderer.GL.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGB, m_nFullWidth , m_nFullHeight, 0, GL10.GL_RGB, GL10.GL_UNSIGNED_BYTE, IB);

		// The stored name is what Restore later reloads from.
		SetName(szName);


		return 1;
	}
	
	/**
	 * Restore calls this method; it returns 0 when the file cannot be opened, otherwise 1.
	 */
	public int LoadTexture(String szName)
	{
		InputStream is=FileManager.OpenFile(Platform.mainMenutFolder+szName);
		
		if(is==null)
			return 0;
		
		m_bm = BitmapFactory.decodeStream(is);

		m_nWidth = m_bm.getWidth();
		m_nHeight = m_bm.getHeight();

		// Same bytes-per-pixel rule as above: anything under 4 is treated as 3.
		int bytesPerPix = m_bm.getRowBytes() / m_nWidth;


		if(bytesPerPix < 4) bytesPerPix = 3;

		ByteBuffer IB = ByteBuffer.allocate(m_bm.getWidth() * m_bm.getHeight() * (bytesPerPix));
		m_bm.copyPixelsToBuffer(IB);

		if(IsGoodSize(m_nWidth) && IsGoodSize(m_nHeight))
		{
			m_nFullWidth = m_nWidth;
			m_nFullHeight = m_nHeight;
			m_fScaleX = m_fScaleY = 1;
		}
		else
		{
			ByteBuffer tm;

			m_nFullWidth = FindGoodSizeFor(m_nWidth);
			m_nFullHeight = FindGoodSizeFor(m_nHeight);
			// These scales are what GetU and GetV multiply by; both stay 1 for power-of-two
			// images.
			m_fScaleX = (float)m_nWidth/m_nFullWidth;
			m_fScaleY = (float)m_nHeight/m_nFullHeight;


			// copy each row into the top-left of the power-of-two buffer
			if(bytesPerPix == 4) {

				tm = ByteBuffer.allocate(m_nFullWidth * m_nFullHeight * 4);
				byte[] pixels = new byte[m_nWidth*4];
				for(int y=0;y<m_nHeight;y++)
				{
					int k = (m_nWidth*y+0)*4;
					int kk = (m_nFullWidth*y+0)*4;
					IB.position(k);
					IB.get(pixels, 0, m_nWidth*4);
					tm.position(kk);
					tm.put(pixels, 0, m_nWidth*4);
				}


			}
			else
			{

				bytesPerPix = 3;

				tm = ByteBuffer.allocate(m_nFullWidth * m_nFullHeight * 3);
				byte[] pixels = new byte[m_nWidth*3];
				for(int y=0;y<m_nHeight;y++)
				{
					// bytesPerPix is 3 at this point, so source rows are read with a 3-byte
					// stride.
					int k = (m_nWidth*y+0)*bytesPerPix;
					int kk = (m_nFullWidth*y+0)*3;
					IB.position(k);
					IB.get(pixels, 0, m_nWidth*3);
					tm.position(kk);
					tm.put(pixels, 0, m_nWidth*3);
				}


			}

			IB = tm;

		}

		// Each load generates a new texture ID and replaces m_TextureID.
		IB.position(0);
		m_TextureID = new int[1];
		OpenGLRenderer.GL.glGenTextures(1,m_TextureID,0);
		OpenGLRenderer.GL.glBindTexture(GL10.GL_TEXTURE_2D, m_TextureID[0]);

		OpenGLRenderer.GL.glTexParameteri(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		OpenGLRenderer.GL.glTexParameteri(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

		// The format must match the row stride used in the copy, 4 bytes for RGBA and 3 for RGB.
		if(bytesPerPix == 4)
			OpenGLRenderer.GL.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, m_nFullWidth , m_nFullHeight, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, IB);
		else
			OpenGLRenderer.GL.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGB, m_nFullWidth , m_nFullHeight, 0, GL10.GL_RGB, GL10.GL_UNSIGNED_BYTE, IB);

		SetName(szName);

		
		return 1;
	}
	/**
	 * Reloads from the stored name and returns LoadTexture's result of 0 or 1.
	 */
	public int Restore()
	{
		return LoadTexture(m_szName);
	}
	public void SetName(String szName)
	{
		m_szName = szName;
	}
}
