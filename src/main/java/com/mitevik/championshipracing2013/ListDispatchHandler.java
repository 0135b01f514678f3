package com.mitevik.championshipracing2013;

import java.util.List;

/** Puts every record of the list into the store. */
public class ListDispatchHandler extends AbstractRequestHandler {

    @Override
    public List execute(Packet request) {
        for (Object item : ((ObjectListMessage) request).items) {
            session.getStore().put((StreamedItem) item);
        }
        return null;
    }
}
