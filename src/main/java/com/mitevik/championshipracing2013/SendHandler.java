package com.mitevik.championshipracing2013;

import com.solsalor.wrapper3.WrapperApi;

import java.io.IOException;
import java.util.List;

public class SendHandler extends AbstractRequestHandler {

	@Override
	public List execute(Packet msg) {
		OutgoingMessage outgoingmessage = (OutgoingMessage) msg;
		return sendMessage(outgoingmessage);
	}

	public List sendMessage(OutgoingMessage outgoingmessage) {
		try {
			((WrapperApi) session).getMessagingInterface().send(outgoingmessage.payload, outgoingmessage.name);
		} catch (IOException ioexception) {
			((WrapperApi) session).getEventHandler().dispatch(AppState.EXIT);
		}
		return null;
	}
}
