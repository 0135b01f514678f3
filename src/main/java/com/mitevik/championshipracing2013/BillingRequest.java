package com.mitevik.championshipracing2013;

import android.os.Bundle;
import android.os.RemoteException;

abstract class BillingRequest {
    private final int apiVersion;
    final BillingService billingService;
    protected long sessionId;

    public BillingRequest(BillingService context, int apiVersion) {
        billingService = context;
        this.apiVersion = apiVersion;
    }

    public int getApiVersion() {
        return apiVersion;
    }

    protected abstract long callService() throws RemoteException;

    protected Bundle buildRequestBundle(String method) {
        Bundle request = new Bundle();
        request.putString("BILLING_REQUEST", method);
        request.putInt("API_VERSION", billingService.state);
        request.putString("PACKAGE_NAME", billingService.getPackageName());
        return request;
    }

    protected void onRemoteError(RemoteException throwable) {
        BillingService.listener = null;
    }

    protected void onResult(BillingResult responseCode) {
        // the default is to do nothing
    }

    public boolean execute() {
        if (sendRequest()) {
            return true;
        }

        boolean bindResult = billingService.bindMarketService();
        if (bindResult) {
            BillingService.pendingRequests.add(this);
            return true;
        } else {
            return false;
        }
    }

    public boolean sendRequest() {
        if (BillingService.listener != null) {
            try {
                sessionId = callService();
            } catch (RemoteException e) {
                onRemoteError(e);
                return false;
            }

            if (sessionId >= 0) {
                BillingService.pendingCallbacks.put(sessionId, this);
            }
            return true;
        }

        return false;
    }
}
