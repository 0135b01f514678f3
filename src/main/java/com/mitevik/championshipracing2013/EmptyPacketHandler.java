/*
 * Handles an EmptyPacket by calling begin on the session's view manager, and returns no result
 * list.
 */
package com.mitevik.championshipracing2013;

import com.solsalor.wrapper3.WrapperApi;

import java.util.List;

public class EmptyPacketHandler extends AbstractRequestHandler {

	@Override
	public List execute(Packet state) {
		// Any other packet type fails here with a ClassCastException.
		return handleEmptyPacket((EmptyPacket)state);
	}

	public List handleEmptyPacket(EmptyPacket state) {
		WrapperApi wrapper = (WrapperApi) session;
		wrapper.getViewManager().begin();
		return null;
	}
}
