/*
 * Sends a CONFIRM_NOTIFICATIONS billing request carrying the given notification ids and returns
 * the request id from the response, or the default id when the response has none.
 */
package com.mitevik.championshipracing2013;

import android.os.Bundle;
import android.os.RemoteException;

class ConfirmNotificationsRequest extends BillingRequest {

	final BillingService outer;
	private final String[] notifyIds;

	public ConfirmNotificationsRequest(BillingService outer2, int startId,
			String[] notifyIds) {
		super(outer2, startId);
		this.outer = outer2;
		this.notifyIds = notifyIds;
	}

	@Override
	protected long callService() throws RemoteException {
		Bundle request = buildRequestBundle("CONFIRM_NOTIFICATIONS");
		request.putStringArray("NOTIFY_IDS", notifyIds);

		Bundle response = BillingService.listener.sendBillingRequest(request);
		long requestId = response.getLong("REQUEST_ID", RequestDefaults.DEFAULT_REQUEST_ID);

		return requestId;
	}
}
