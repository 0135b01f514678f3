package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.mitevik.championshipracing2013.BillingService;
import com.mitevik.championshipracing2013.BillingServiceStub;

/**
 * Stand-in for Google Play's in-app billing service (version 2, bound with
 * com.android.vending.billing.MarketBillingService.BIND), which can't be had here. Under Robolectric:
 * shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
 * new Intent("com.android.vending.billing.MarketBillingService.BIND").setPackage("com.android.vending"), component,
 * new GooglePlayBillingService(app)).
 * It answers each request at once as Google Play does, and later, on the main thread, starts the app's
 * BillingService with what Google Play's broadcasts bring (RESPONSE_CODE, IN_APP_NOTIFY as GET_PURCHASE_INFORMATION,
 * PURCHASE_STATE_CHANGED). A purchase is answered unpaid (the user cancels it) unless a test calls setPaid(true).
 */
public class GooglePlayBillingService extends BillingServiceStub {
    private static final int RESULT_OK = 0;
    private static final int RESULT_USER_CANCELED = 1;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BillingService appService;
    private boolean paid;
    private long nextId = 1;
    private int startId;
    // the paid order {item id, developer payload, notification id}: the user owns it from then on
    private String[] order;

    public GooglePlayBillingService(Context context) {
        this.context = context;
    }

    /** Only a test calls this: purchases requested from now on are paid. */
    public synchronized void setPaid(boolean paid) {
        this.paid = paid;
    }

    @Override
    public synchronized Bundle sendBillingRequest(Bundle request) {
        String method = request.getString("BILLING_REQUEST");
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", RESULT_OK);
        if ("CHECK_BILLING_SUPPORTED".equals(method)) {
            return response;
        }
        long requestId = nextId++;
        response.putLong("REQUEST_ID", requestId);
        if ("REQUEST_PURCHASE".equals(method)) {
            response.putParcelable("PURCHASE_INTENT", PendingIntent.getActivity(context, 0,
                    new Intent("com.android.vending.billing.PURCHASE"), PendingIntent.FLAG_IMMUTABLE));
            if (paid) {
                order = new String[] {request.getString("ITEM_ID"), request.getString("DEVELOPER_PAYLOAD"),
                        "notify-" + requestId};
                deliver(responseCode(requestId, RESULT_OK));
                deliver(new Intent("com.example.subscriptions.GET_PURCHASE_INFORMATION")
                        .putExtra("notification_id", order[2]));
            } else {
                deliver(responseCode(requestId, RESULT_USER_CANCELED));
            }
        } else if ("GET_PURCHASE_INFORMATION".equals(method) || "RESTORE_TRANSACTIONS".equals(method)) {
            deliver(responseCode(requestId, RESULT_OK));
            if (order != null) {
                deliver(new Intent("com.android.vending.billing.PURCHASE_STATE_CHANGED")
                        .putExtra("inapp_signed_data", signedData(request.getLong("NONCE")))
                        .putExtra("inapp_signature", "stand-in"));
            }
        } else if ("CONFIRM_NOTIFICATIONS".equals(method)) {
            deliver(responseCode(requestId, RESULT_OK));
        }
        return response;
    }

    private Intent responseCode(long requestId, int code) {
        return new Intent("com.android.vending.billing.RESPONSE_CODE")
                .putExtra("request_id", requestId).putExtra("response_code", code);
    }

    // Google Play's signed purchase data: the nonce and the order, purchaseState 0 = purchased.
    private String signedData(long nonce) {
        return "{\"nonce\":" + nonce + ",\"orders\":[{\"notificationId\":\"" + order[2]
                + "\",\"orderId\":\"stand-in." + order[2] + "\",\"packageName\":\"" + context.getPackageName()
                + "\",\"productId\":\"" + order[0] + "\",\"purchaseTime\":" + System.currentTimeMillis()
                + ",\"purchaseState\":0,\"developerPayload\":\"" + order[1] + "\"}]}";
    }

    // The app has no receiver for Google Play's broadcasts; its BillingService takes them when started with them.
    private void deliver(final Intent intent) {
        final int id = ++startId;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (appService == null) {
                    appService = new BillingService();
                    appService.attachContext(context);
                }
                appService.onStart(intent, id);
            }
        });
    }
}
