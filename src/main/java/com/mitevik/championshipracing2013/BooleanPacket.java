/*
 * Carries one boolean as a packet whose body exists only from V3_1_0 on. Both readFrom and writeTo
 * check the payload's version, so with older peers no byte is exchanged and value keeps its
 * default.
 */
package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class BooleanPacket extends AbstractAction {

    public Boolean value;

    public BooleanPacket() {
        super();
        value = Boolean.FALSE;
    }

    public BooleanPacket(Boolean context) {
        this.value = context;
    }

    @Override
    public AppVersion getCategory() {
        return AppVersion.V3_0_0;
    }

    @Override
    public void readFrom(DataInputStream in) throws IOException {
        // Reader and writer must apply the same version test, or the stream falls out of step by
        // one byte.
        if (this.getPayload().getId().isAtLeast(AppVersion.V3_1_0)) {
            value = in.readBoolean();
        }
    }

    @Override
    public void writeTo(DataOutputStream out) throws IOException {
        if (this.getPayload().getId().isAtLeast(AppVersion.V3_1_0)) {
            out.writeBoolean(value);
        }
    }

    @Override
    public final Integer getId() {
        return ConfigKeys.BOOLEAN_PACKET_ID;
    }
}
