/*
 * Handles a status packet by storing the message in the session's store through put, then returns
 * null.
 */
package com.mitevik.championshipracing2013;

import java.util.List;

public class StatusHandler extends AbstractRequestHandler {

	@Override
	public List execute(Packet msg) {
		StatusMessage statusmessage = (StatusMessage) msg;
		return execute(statusmessage);
	}

	public List execute(StatusMessage statusmessage) {
		session.getStore().put(statusmessage);
		return null;
	}
}
