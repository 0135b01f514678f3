package com.mitevik.championshipracing2013;

/** Step: goes on to refresh the store page only while the device has a network. */
public class ConnectionStateTask extends BaseProtocolMessage {

    @Override
    public Integer getId() {
        NetworkType state = wrapper.getEnvironment().getState2();
        return state == NetworkType.WIFI || state == NetworkType.MOBILE ? Constants.STEP_REFRESH : Constants.STEP_END;
    }

    @Override
    public AppVersion getType() {
        return AppVersion.V3_0_0;
    }
}
