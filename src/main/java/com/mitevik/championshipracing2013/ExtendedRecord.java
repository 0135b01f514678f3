/*
 * Extends the id record with one extra int that is written after the parent's fields and read back
 * in the same place, so readFrom and writeTo must keep this order for stored data to round-trip.
 */
package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ExtendedRecord extends IdRecord {

	public static final int TYPE_9 = 9;
	public static final int TYPE_10 = 10;
	public static final int TYPE_11 = 11;
	public static final int TYPE_12 = 12;
	public static final int TYPE_13 = 13;

	public int extra;

	public ExtendedRecord() {
	}

	public ExtendedRecord(int id, int width, int height, int extra) {
		super(id, width, height);
		this.extra = extra;
	}

	@Override
	public void readFrom(DataInputStream in) throws IOException {
		super.readFrom(in);
		this.extra = in.readInt();
	}

	@Override
	public void writeTo(DataOutputStream out) throws IOException {
		super.writeTo(out);
		out.writeInt(extra);
	}

	@Override
	public Integer getDefault() {
		return 2;
	}
}
