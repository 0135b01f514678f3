/*
 * Action carrying an int id and a ResourceEntry, streamed as the id followed by the entry's own
 * encoding.
 */
package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ResourcePayload extends AbstractAction {

	public Integer id;
	public ResourceEntry body;

	public ResourcePayload() {
	}

	public ResourcePayload(Integer identity, ResourceEntry resourceDescr) {
		id = identity;
		body = resourceDescr;
	}

	@Override
	public final Integer getId() {
		// Reports the fixed type id, not the id field.
		return Constants.RESOURCE_PAYLOAD_ID;
	}

	@Override
	public void readFrom(DataInputStream dataInputStream) throws IOException {
		id = dataInputStream.readInt();
		// A fresh entry is built before reading, so any previous body is replaced.
		body = new ResourceEntry();
		body.readFrom(dataInputStream);
	}

	@Override
	public void writeTo(DataOutputStream dataOutputStream) throws IOException {
		dataOutputStream.writeInt(id.intValue());
		body.writeTo(dataOutputStream);
	}

	@Override
	public AppVersion getCategory() {
		return AppVersion.V3_0_0;
	}
}
