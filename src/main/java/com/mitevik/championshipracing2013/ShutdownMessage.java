package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class ShutdownMessage extends AbstractAction {

	@Override
	public Integer getId() {
		return ConfigKeys.EMPTY_MESSAGE_ID;
	}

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

}
