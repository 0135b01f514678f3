package com.mitevik.championshipracing2013;

import java.util.List;

public class DefaultListHandler extends SessionHandler {

	public List handleDefault(EmptyPacket msg) {
		return null;
	}
	
	@Override
	public List execute(Message msg) {
		return handleDefault((EmptyPacket) msg);
	}
}
