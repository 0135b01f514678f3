package com.mitevik.championshipracing2013;

/** Told how a premium SMS went: its sent state and its delivery result, as the platform reports them. */
public interface ResultObserver {

    void onStateChanged(SmsResultCode state, SmsResultCode resultCode);
}
