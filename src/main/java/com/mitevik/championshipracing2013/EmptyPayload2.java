/*
 * Action with a fixed id and category V3_1_0 that carries no data: readFrom and writeTo neither
 * read nor write a byte, so its stream form is empty.
 */
package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class EmptyPayload2 extends AbstractAction {

	@Override
	public Integer getId() {
		return ConfigKeys.EMPTY_PAYLOAD_ID;
	}

	@Override
	public void readFrom(DataInputStream in) {
	}

	@Override
	public void writeTo(DataOutputStream out) {
	}

	@Override
	public AppVersion getCategory() {
		return AppVersion.V3_1_0;
	}

	
}
