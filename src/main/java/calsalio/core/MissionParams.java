/*
 * A list of key/value string pairs, filled by Add or by reading a binary stream, and looked up by
 * key with a linear scan.
 */
package calsalio.core;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class MissionParams {
	private Vector m_array;

	public MissionParams() {
		// Starts with room for 3 pairs and grows by 2 at a time.
		m_array = new Vector(3, 2);
	}

	public void Add(String szKey, String szValue) {
		CGParam param = new CGParam(szKey, szValue);
		m_array.addElement(param);
	}

	/**
	 * Returns the value of the first pair whose key matches, so an earlier duplicate key shadows
	 * later ones; an unknown key yields an empty string, not null.
	 */
	public String GetValue(String szKey) {
		int size = m_array.size();
		for (int i = 0; i < size; i++) {
			if (((CGParam) m_array.elementAt(i)).m_szKey.equals(szKey)) {
				return ((CGParam) m_array.elementAt(i)).m_szValue;
			}
		}
		return new String("");
	}

	/**
	 * The stream holds an int pair count, then for each pair an int length and that many bytes for
	 * the key, then the same for the value. Each byte is widened to one char, so a negative byte
	 * becomes a char from 0xFF80 up. Pairs are appended to any already held.
	 */
	public void deSerialize(DataInputStream stream) throws IOException {
		int count = stream.readInt();
		for (int i = 0; i < count; i++) {
			int length = stream.readInt();
			char[] arrBuff = new char[length];
			for (int j = 0; j < length; j++) {
				arrBuff[j] = (char) stream.readByte();
			}
			String szKey = new String(arrBuff);
			int valueLength = stream.readInt();
			char[] valueBuff = new char[valueLength];
			for (int j = 0; j < valueLength; j++) {
				valueBuff[j] = (char) stream.readByte();
			}
			Add(szKey, new String(valueBuff));
		}
	}
}
