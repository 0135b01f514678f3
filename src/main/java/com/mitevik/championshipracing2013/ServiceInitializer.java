package com.mitevik.championshipracing2013;

/** Step: connects the client of Google Play billing. */
public class ServiceInitializer extends BaseProtocolMessage {

    @Override
    public Integer getId() {
        wrapper.getNotifications().show();
        return Constants.STEP_END;
    }

    @Override
    public AppVersion getType() {
        return AppVersion.V3_0_0;
    }
}
