package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class EmptyMessage2 extends BaseMessage {

	@Override
	public Integer getId() {
		return ConfigKeys.EMPTY_MESSAGE_ID;
	}

	@Override
	public AppVersion getCategory() {
		return AppVersion.V3_0_0;
	}

	@Override
	public void readFields(DataInputStream in) {
	}

	@Override
	public void writeFields(DataOutputStream out) {
	}

}
