package com.mitevik.championshipracing2013;

import com.solsalor.wrapper3.WrapperContext;

/** Sends a message to its handler through the wrapper's dispatcher. */
class SequenceSender implements ScreenExecutor {

    @Override
    public void send(Packet message) throws ApiException {
        WrapperContext.getInstance().getDispatcher().send(message);
    }
}
