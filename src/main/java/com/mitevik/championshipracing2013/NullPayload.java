package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/** Sent when no choice is to be shown: the store page is refreshed instead (RefreshRequestHandler). */
public class NullPayload extends AbstractAction {

    @Override
    public Integer getId() {
        return Constants.ACTION_NULL_PAYLOAD;
    }

    @Override
    public void readFrom(DataInputStream in) {
    }

    @Override
    public void writeTo(DataOutputStream out) {
    }

    @Override
    public AppVersion getCategory() {
        return AppVersion.V3_0_0;
    }
}
