package com.mitevik.championshipracing2013;

import java.util.List;

/**
 * Handles the {@link WrapperAction}.
 */
public class WrapperActionHandler extends AbstractRequestHandler {
    public List handle(final WrapperAction request) {
        session.getStore().put(request.payload);
        return null;
    }

    @Override
    public List execute(Packet req) {
        return handle((WrapperAction) req);
    }
}
