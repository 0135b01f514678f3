package com.mitevik.championshipracing2013;

import java.util.List;

/** Keeps the screen text that the message carries in the store. */
public class ScreenHandler extends AbstractRequestHandler {

    @Override
    public List execute(Packet request) {
        session.getStore().put((ScreenMessage) request);
        return null;
    }
}
