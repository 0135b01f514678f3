package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Empty payload.
 */
public class EmptyPayload extends AbstractAction {
    @Override
    public final Integer getId() {
        return Constants.EMPTY_PAYLOAD_ID;
    }

    @Override
    public void readFrom(final DataInputStream dis) {
    }

    @Override
    public void writeTo(final DataOutputStream dos) {
    }

    @Override
    public AppVersion getCategory() {
        return AppVersion.V3_0_0;
    }
}
