/*
 * Asks the billing service whether billing is supported, for one item type when one is given, and
 * logs whether the reply was OK.
 */
package com.mitevik.championshipracing2013;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * A {@link BillingRequest} that checks whether billing is supported for the item type.
 */
class CheckBillingSupportedTask extends BillingRequest {

    final BillingService service;
    final String itemType;

    public CheckBillingSupportedTask(BillingService service, String itemType) {
        super(service, -1);
        this.service = service;
        this.itemType = itemType;
    }

    @Override
    protected long callService() throws RemoteException {
        Bundle request = buildRequestBundle("CHECK_BILLING_SUPPORTED");
        if (itemType != null) {
            request.putString("ITEM_TYPE", itemType);
        }
        Bundle response = BillingService.listener.sendBillingRequest(request);
        // A reply without RESPONSE_CODE reads as -1, which no enum ordinal can equal, so it is
        // logged as not OK.
        int responseCode = response.getInt("RESPONSE_CODE", -1);
        EventDispatcher.logEvent(responseCode == BillingResult.RESULT_OK.ordinal(), itemType);
        // The response code is only logged; the caller always gets the default request id.
        return RequestDefaults.DEFAULT_REQUEST_ID;
    }

}
