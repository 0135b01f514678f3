/*
 * Handles an EmptyPacket by returning null; execute casts first, so any other packet type throws
 * ClassCastException.
 */
package com.mitevik.championshipracing2013;

import java.util.List;

public class DefaultListHandler extends AbstractRequestHandler {

	public List handleDefault(EmptyPacket msg) {
		return null;
	}
	
	@Override
	public List execute(Packet msg) {
		return handleDefault((EmptyPacket) msg);
	}
}
