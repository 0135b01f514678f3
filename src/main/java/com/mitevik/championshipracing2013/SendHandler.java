/*
 * Handles a named-payload packet by writing its bytes under its name through the session
 * environment; an IOException raises the EXIT event instead. Returns null either way.
 */
package com.mitevik.championshipracing2013;

import com.solsalor.wrapper3.WrapperApi;

import java.io.IOException;
import java.util.List;

public class SendHandler extends AbstractRequestHandler {

	@Override
	public List execute(Packet msg) {
		NamedPayloadRecord outgoingmessage = (NamedPayloadRecord) msg;
		return sendMessage(outgoingmessage);
	}

	public List sendMessage(NamedPayloadRecord outgoingmessage) {
		try {
			((WrapperApi) session).getEnvironment().writeBytes(outgoingmessage.payload, outgoingmessage.name);
		} catch (IOException ioexception) {
			((WrapperApi) session).getEventHandler().execute(WrapperEvent.EXIT);
		}
		return null;
	}
}
