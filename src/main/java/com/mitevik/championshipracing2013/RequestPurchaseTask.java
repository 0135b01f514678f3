package com.mitevik.championshipracing2013;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

/**
 * A {@link BillingRequest} that buys an item: the service answers with the buy page to show; its response code comes
 * later. data is the developer payload, handed back with the response.
 */
class RequestPurchaseTask extends BillingRequest {
    final String itemId;
    final String itemType;
    final String data;

    RequestPurchaseTask(BillingService service, String itemId, String itemType, String developerPayload) {
        super(service, -1);
        this.itemId = itemId;
        this.itemType = itemType;
        this.data = developerPayload;
    }

    @Override
    protected long callService() throws RemoteException {
        Bundle request = buildRequestBundle("REQUEST_PURCHASE");
        request.putString("ITEM_ID", itemId);
        request.putString("ITEM_TYPE", itemType);
        request.putString("DEVELOPER_PAYLOAD", data);
        Bundle response = BillingService.listener.sendBillingRequest(request);
        PendingIntent pendingIntent = response.getParcelable("PURCHASE_INTENT");
        if (pendingIntent == null) {
            return RequestDefaults.DEFAULT_REQUEST_ID;
        }
        EventDispatcher.onPendingIntent(pendingIntent, new Intent());
        return response.getLong("REQUEST_ID", RequestDefaults.DEFAULT_REQUEST_ID);
    }

    @Override
    protected void onResult(BillingResult responseCode) {
        EventDispatcher.onResponse(this, responseCode);
    }
}
