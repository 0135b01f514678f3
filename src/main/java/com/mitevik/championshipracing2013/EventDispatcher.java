package com.mitevik.championshipracing2013;

import android.app.PendingIntent;
import android.content.Intent;

/** Hands the billing service's answers to the callback that BillingClient registers (IntentSenderLauncher). */
class EventDispatcher {
    private static volatile BillingCallback listener;

    static void setListener(BillingCallback callback) {
        listener = callback;
    }

    static void logEvent(boolean supported, String itemType) {
        BillingCallback callback = listener;
        if (callback != null) {
            callback.onFlag(supported, itemType);
        }
    }

    static void onPendingIntent(PendingIntent pendingIntent, Intent intent) {
        BillingCallback callback = listener;
        if (callback != null) {
            callback.onPendingIntent(pendingIntent, intent);
        }
    }

    static void onResponse(RequestPurchaseTask task, BillingResult result) {
        BillingCallback callback = listener;
        if (callback != null) {
            callback.onResponse(task, result);
        }
    }

    static void onItemResult(RestoreTransactionsTask task, BillingResult result) {
        BillingCallback callback = listener;
        if (callback != null) {
            callback.onItemResult(task, result);
        }
    }
}
