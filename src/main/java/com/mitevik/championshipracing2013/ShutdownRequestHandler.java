/*
 * Casts the packet to ShutdownMessage, releases the session's payments object and returns null;
 * another packet type throws ClassCastException.
 */
package com.mitevik.championshipracing2013;

import com.solsalor.wrapper3.WrapperApi;
import java.util.List;

public class ShutdownRequestHandler extends AbstractRequestHandler {

	public List handleShutdown(ShutdownMessage msg) {
		
		WrapperApi gameContext = (WrapperApi) this.session;
		gameContext.getPayments().release();
		
		return null;
	}
	
	@Override
	public List execute(Packet msg) {
		return handleShutdown((ShutdownMessage) msg);
	}
}
