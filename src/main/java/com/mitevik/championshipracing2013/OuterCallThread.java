/*
 * Holds the arguments of one billing request, fixed at construction, and passes them to the
 * owner's sendRequest when the thread runs.
 */
package com.mitevik.championshipracing2013;

/**
 * Runs the owner's request on a separate thread.
 */
class OuterCallThread extends Thread {

    OuterCallThread(BillingService billingService, int code, String itemId, String developerPayload) {
        owner = billingService;
        this.code = code;
        key = itemId;
        value = developerPayload;
    }

    @Override
    public void run() {
        owner.sendRequest(code, key, value);
    }

    final BillingService owner;
    final int code;
    final String key;
    final String value;
}
