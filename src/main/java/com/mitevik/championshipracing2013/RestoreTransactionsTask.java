package com.mitevik.championshipracing2013;

import android.os.Bundle;
import android.os.RemoteException;

import java.security.SecureRandom;

/** A {@link BillingRequest} for the user's earlier purchases; they come back as PURCHASE_STATE_CHANGED. */
class RestoreTransactionsTask extends BillingRequest {

    RestoreTransactionsTask(BillingService service) {
        super(service, -1);
    }

    @Override
    protected long callService() throws RemoteException {
        Bundle request = buildRequestBundle("RESTORE_TRANSACTIONS");
        request.putLong("NONCE", new SecureRandom().nextLong());
        Bundle response = BillingService.listener.sendBillingRequest(request);
        return response.getLong("REQUEST_ID", RequestDefaults.DEFAULT_REQUEST_ID);
    }

    @Override
    protected void onResult(BillingResult responseCode) {
        EventDispatcher.onItemResult(this, responseCode);
    }
}
