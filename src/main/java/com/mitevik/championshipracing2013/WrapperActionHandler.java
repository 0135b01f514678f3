package com.mitevik.championshipracing2013;

import java.util.List;

/**
 * Handles the {@link WrapperAction}.
 */
public class WrapperActionHandler extends BaseRequestHandler {
    public List handle(final WrapperAction request) {
        session.getApi().process(request.payload);
        return null;
    }

    @Override
    public List execute(Request req) {
        return handle((WrapperAction) req);
    }
}
