package com.mitevik.championshipracing2013;

import com.solsalor.wrapper3.WrapperApi;

/** The wrapper's ViewHost: sends each message through the dispatcher. */
public class UiHost implements ViewHost {
    private final WrapperApi wrapper;

    public UiHost(WrapperApi wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void add(Packet message) throws ApiException {
        wrapper.getDispatcher().send(message);
    }
}
