/*
 * A packet with no body: reading and writing touch no bytes, so only its id and its V3_0_0
 * category set it apart.
 */
package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class EmptyPacket extends AbstractAction {

	@Override
	public AppVersion getCategory() {
		return AppVersion.V3_0_0;
	}
	
	@Override
	public void readFrom(DataInputStream in) {
	}

	@Override
	public void writeTo(DataOutputStream out) {
	}

	@Override
	public final Integer getId() {
		return ConfigKeys.EMPTY_PACKET_ID;
	}
}
