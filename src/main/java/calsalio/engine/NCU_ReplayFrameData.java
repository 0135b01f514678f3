/*
 * Holds one replay frame of car state: position, rotation, time, speed and key bits. onSerialize
 * writes x, y, z, rotation, time, speed and keyStates in that fixed order, 32 bytes in DataStream
 * big-endian form, and onDeserialize must read them back in the same order. set lets one instance
 * be reused between frames.
 */
package calsalio.engine;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class NCU_ReplayFrameData {
	/**
	 * Command code for this frame type; onSerialize does not write it.
	 */
	public static final int NCU_FRAME_REPLAY_DATA_CMD = 0x40;
	
	public float x, y, z, speed;

	public long time;

	public float rotation;

	public int keyStates;

	public NCU_ReplayFrameData(float x, float y, float z, float rotation,
			long time, float speed, int keys) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.speed = speed;
		this.time = time;
		this.rotation = rotation;
		this.keyStates = keys;
	}

	public NCU_ReplayFrameData() {

	}

	/**
	 * A stream shorter than 32 bytes makes DataInputStream throw EOFException partway, leaving
	 * earlier fields already overwritten.
	 */
	public void onDeserialize(DataInputStream dis) throws IOException {
		x = dis.readFloat();
		y = dis.readFloat();
		z = dis.readFloat();
		rotation = dis.readFloat();
		time = dis.readLong();
		speed = dis.readFloat();
		keyStates = dis.readInt();

	}

	public void onSerialize(DataOutputStream dos) throws IOException {		
		dos.writeFloat(x);
		dos.writeFloat(y);
		dos.writeFloat(z);
		dos.writeFloat(rotation);
		dos.writeLong(time);
		dos.writeFloat(speed);
		dos.writeInt(keyStates);
		
	}
	
	public void set( float x, float y, float z, float rotation, long time, float speed, int keys )
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.speed = speed;
		this.time = time;
		this.rotation = rotation;
		this.keyStates = keys;
	}

}
