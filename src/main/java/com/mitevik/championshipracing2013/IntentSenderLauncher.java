/*
 * Launches billing PendingIntents and reacts to billing results. The constructor looks up the
 * Activity's public startIntentSender(IntentSender, Intent, int, int, int) by reflection.
 * onPendingIntent calls that method when it was found and otherwise falls back to
 * PendingIntent.send. A non-OK restore result stops the client's timer, reports a billing error
 * and releases the UI lock, while an OK purchase response starts the client with the submission
 * payload.
 */
package com.mitevik.championshipracing2013;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;

import com.solsalor.wrapper3.WrapperApi;

import java.lang.reflect.Method;

public class IntentSenderLauncher implements BillingCallback {

    private final Activity activity;
    private final WrapperApi wrapper;
    private final BillingClient billingClient;
    /**
     * Both arrays are filled once and reused: paramTypes for the lookup, and args overwritten on
     * every onPendingIntent call.
     */
    private final Object[] args = new Object[5];
    private final Class<?>[] paramTypes = new Class[5];
    private Method method;

    public IntentSenderLauncher(WrapperApi wrapper, BillingClient billingClient) {
        super();
        this.wrapper = wrapper;
        activity = wrapper.getActivity();
        this.billingClient = billingClient;
        paramTypes[0] = IntentSender.class;
        paramTypes[1] = Intent.class;
        paramTypes[2] = int.class;
        paramTypes[3] = int.class;
        paramTypes[4] = int.class;
        try {
            // getMethod also finds inherited public methods. A lookup failure leaves method null,
            // which selects the PendingIntent.send path.
            method = activity.getClass().getMethod("startIntentSender", paramTypes);
        } catch (SecurityException | NoSuchMethodException e) {
            method = null;
        }
    }

    @Override
    public void onPendingIntent(PendingIntent pendingIntent, Intent intent) {
        if (method != null) {
            try {
                args[0] = pendingIntent.getIntentSender();
                args[1] = intent;
                // The three trailing ints are passed as zero, which means no flag mask, no flag
                // values and no extra flags for startIntentSender. Any exception from invoke is
                // swallowed.
                args[2] = 0;
                args[3] = 0;
                args[4] = 0;
                method.invoke(activity, args);
            } catch (Exception e) {}
        } else {
            try {
                // Fallback path: send the PendingIntent with the Activity as context, request code
                // 0 and the fill-in intent. A cancelled intent is ignored.
                pendingIntent.send(activity, 0, intent);
            } catch (PendingIntent.CanceledException e) {}
        }
    }

    @Override
    public void onItemResult(RestoreTransactionsTask task, BillingResult result) {
        // Only failures act here: the error is reported, there is a 100 ms pause that ignores
        // interruption, and then the UI lock is unlocked.
        if (result != BillingResult.RESULT_OK) {
            billingClient.stopTimer();
            wrapper.getPayments().report(Constants.ERROR_BILLING_FAILED);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {}
            wrapper.getUiLock().unlock();
        }
    }

    @Override
    public void onResponse(RequestPurchaseTask response, BillingResult result) {
        if (result == BillingResult.RESULT_OK) {
            ScoreSubmission submit = ScoreSubmission.from(response.data);
            try {
                // A failure to start is reported as ERROR_PURCHASE_START. Non-OK purchase results
                // are ignored.
                billingClient.start2(submit.getPayload());
            } catch (Exception e) {
                wrapper.getPayments().report(Constants.ERROR_PURCHASE_START);
            }
        }
    }

    @Override
    public void onFlag(boolean flag, String signature) {}
}
