package com.mitevik.championshipracing2013;

import android.os.Bundle;
import android.os.RemoteException;

import java.security.SecureRandom;

/** A {@link BillingRequest} for the purchases behind notifications; they come back as PURCHASE_STATE_CHANGED. */
class PurchaseInformationTask extends BillingRequest {
    private final String[] notifyIds;

    PurchaseInformationTask(BillingService service, int startId, String[] notifyIds) {
        super(service, startId);
        this.notifyIds = notifyIds;
    }

    @Override
    protected long callService() throws RemoteException {
        Bundle request = buildRequestBundle("GET_PURCHASE_INFORMATION");
        request.putLong("NONCE", new SecureRandom().nextLong());
        request.putStringArray("NOTIFY_IDS", notifyIds);
        Bundle response = BillingService.listener.sendBillingRequest(request);
        return response.getLong("REQUEST_ID", RequestDefaults.DEFAULT_REQUEST_ID);
    }
}
