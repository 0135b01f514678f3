package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class EmptyPacket2 extends AbstractPacket {

	@Override
	public AppVersion getCategory() {
		return AppVersion.V3_0_0;
	}
	
	@Override
	public void read(DataInputStream in) {
	}

	@Override
	public void write(DataOutputStream out) {
	}

	@Override
	public final Integer getId() {
		return ConfigKeys.EMPTY_PACKET_ID;
	}
}
