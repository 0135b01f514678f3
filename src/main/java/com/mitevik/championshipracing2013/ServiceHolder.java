package com.mitevik.championshipracing2013;

import com.solsalor.wrapper3.WrapperContext;

class ServiceHolder {
    public static final ServiceApi service = new ActivityLifecycleTracker(WrapperContext.getInstance());

    private ServiceHolder() {
    }
}
