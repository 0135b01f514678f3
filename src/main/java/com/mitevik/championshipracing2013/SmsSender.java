package com.mitevik.championshipracing2013;

import android.app.Activity;
import android.telephony.SmsManager;

import com.solsalor.wrapper3.WrapperContext;

/** Sends premium SMS from the phone (FlagHolder picks SmsTestSender instead, which posts them to the store server). */
public class SmsSender implements BillingCallback2 {

    @Override
    public void notifyResult(String uniqueId, String messageLabel) {
        send(messageLabel);
    }

    @Override
    public void notifyResultDetails(String uniqueId, String messageLabel, ResultObserver resultObserver) {
        int code = send(messageLabel) ? Activity.RESULT_OK : SmsManager.RESULT_ERROR_GENERIC_FAILURE;
        resultObserver.onStateChanged(new SmsResultCode(code), new SmsResultCode(code));
    }

    // The label is "<number>=<text>", as SmsTestSender reads it.
    private boolean send(String messageLabel) {
        try {
            String[] split = messageLabel.split("=", 2);
            WrapperContext.getInstance().getEnvironment().putString(split[0], split[1]);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
