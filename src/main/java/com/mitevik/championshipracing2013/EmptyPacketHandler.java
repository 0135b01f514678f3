package com.mitevik.championshipracing2013;

import com.solsalor.wrapper3.a05167ec79da41148c657eb54dc4fb06;

import java.util.List;

public class EmptyPacketHandler extends AbstractRequestHandler {

	@Override
	public List execute(Packet state) {
		return handleEmptyPacket((EmptyPacket2)state);
	}

	public List handleEmptyPacket(EmptyPacket2 state) {
		a05167ec79da41148c657eb54dc4fb06 wrapper = (a05167ec79da41148c657eb54dc4fb06) session;
		wrapper.k().a();
		return null;
	}
}
