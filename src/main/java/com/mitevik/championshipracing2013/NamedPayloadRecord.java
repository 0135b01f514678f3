/*
 * Record holding a name and a byte payload, serialized as the name in modified UTF-8, then the
 * payload length as an int, then the raw bytes.
 */
package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class NamedPayloadRecord extends AbstractAction {

	public String name;
	public byte[] payload;

	public NamedPayloadRecord() {
	}

	public NamedPayloadRecord(String name, byte[] payload) {
		// The name is trimmed before the check, so blank names are rejected and stored names carry
		// no surrounding spaces.
		if (name == null || (name = name.trim()).length() == 0) {
			throw new IllegalArgumentException();
		}
		if (payload == null || payload.length == 0) {
			throw new IllegalArgumentException();
		}
		this.name = name;
		this.payload = payload;
	}

	@Override
	public Integer getId() {
		return ConfigKeys.NAMED_PAYLOAD_TYPE;
	}

	@Override
	public void readFrom(DataInputStream in) throws IOException {
		name = in.readUTF();
		int size = in.readInt();
		byte[] payload = new byte[size];
		in.readFully(payload);
		this.payload = payload;
	}

	@Override
	public void writeTo(DataOutputStream out) throws IOException {
		out.writeUTF(name);
		out.writeInt(payload.length);
		out.write(payload);
	}

	@Override
	public AppVersion getCategory() {
		return AppVersion.V3_0_0;
	}
}
