package com.mitevik.championshipracing2013;

import android.app.Activity;

/** A result code of a sent SMS as the platform reports it: Activity.RESULT_OK (-1), or an SmsManager error (1 on). */
public class SmsResultCode {
    private final int code;

    public SmsResultCode(int code) {
        this.code = code;
    }

    public boolean isOk() {
        return code == Activity.RESULT_OK;
    }
}
