package com.mitevik.championshipracing2013;

import android.content.Intent;

import com.solsalor.wrapper3.WrapperApi;

public class ServiceIntentLauncher implements IntentListener {

    private final WrapperApi wrapper;

    public ServiceIntentLauncher(WrapperApi wrapperApi) {
        this.wrapper = wrapperApi;
    }

    @Override
    public void handleStart(Intent intent) {
        if (intent != null) {
            if (intent.getComponent() != null) {}
            wrapper.getContext().startService(intent);
        }
    }

    @Override
    public void handleStop(Intent intent) {
        if (intent != null) {
            if (intent.getComponent() != null) {}
            wrapper.getContext().stopService(intent);
        }
    }
}
