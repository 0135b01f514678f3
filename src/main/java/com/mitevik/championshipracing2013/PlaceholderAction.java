package com.mitevik.championshipracing2013;

/** Step that stands in a chain without work of its own: it ends the chain. */
public class PlaceholderAction extends BaseProtocolMessage {

    @Override
    public Integer getId() {
        return Constants.STEP_END;
    }

    @Override
    public AppVersion getType() {
        return AppVersion.V3_0_0;
    }
}
