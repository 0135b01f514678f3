/*
 * Reads little-endian values from a DataInputStream one byte at a time, because the stream's own
 * readers use big-endian order. Each method consumes exactly the bytes of its type.
 */
package calsalio.graphic3d;

import java.io.DataInputStream;
import java.io.IOException;

public class CGDIS 
{

	public static byte readByte(DataInputStream dis) throws IOException
	{
		return dis.readByte();
	}
	
	public static char readChar(DataInputStream dis) throws IOException 
	{		
		// The first byte is the low half, so bytes 0x34 then 0x12 give 0x1234.
		int vMin = dis.readByte() & 0xFF;
		int vMax = dis.readByte() & 0xFF;		
		char v = (char) (vMin | (vMax << 8));
		return v;
	}
	
	public static double readDouble(DataInputStream dis) throws IOException
	{
		long v = 0;
		int  o = 0;
		for (int i = 0; i < 64; i += 8)
		{
			// The long cast before shifting is needed: an int shift of 32 or more wraps around and
			// would lose the upper four bytes.
			v |= (long)(dis.readByte() & 0xFF) << o;
			o += 8;
		}
		return Double.longBitsToDouble(v);
	}

	public static float readFloat(DataInputStream dis) throws IOException
	{
		int v = 0;
		int o = 0;
		for (int i = 0; i < 32; i += 8)
		{
			// Masking with 0xFF stops a negative byte from sign-extending into the higher bits.
			v |= (dis.readByte() & 0xFF) << o;
			o += 8;
		}
		return Float.intBitsToFloat(v);
	}

	public static int readInt(DataInputStream dis) throws IOException
	{
		int v = 0;
		int o = 0;
		for (int i = 0; i < 32; i += 8)
		{
			v |= (dis.readByte() & 0xFF) << o;
			o += 8;
		}
		return v;
	}
	
	public static long readLong(DataInputStream dis) throws IOException
	{
		long v = 0;
		int  o = 0;
		for (int i = 0; i < 64; i += 8)
		{
			v |= (long)(dis.readByte() & 0xFF) << o;
			o += 8;
		}
		return v;
	}

	public static short readShort(DataInputStream dis) throws IOException 
	{
		int vMin = dis.readByte() & 0xFF;
		int vMax = dis.readByte() & 0xFF;		
		// The cast to short keeps the sign, so bytes 0xFF, 0xFF give -1.
		short v = (short) (vMin | (vMax << 8));
		return v;
	}
}
