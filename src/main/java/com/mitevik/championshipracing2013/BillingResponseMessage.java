package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class BillingResponseMessage extends AbstractAction {

    public BillingResponseMessage() {
    }

    public BillingResponseMessage(BillingError error, String message, String details) {
        this.error = error;
        this.message = message;
        this.details = details;
    }

    public BillingError error;
    public String message;
    public String details;

    @Override
    public final Integer getId() {
        return ConfigKeys.BILLING_RESPONSE_TYPE;
    }

    @Override
    public AppVersion getCategory() {
        return AppVersion.V3_3_3;
    }

    @Override
    public void readFrom(DataInputStream in) throws IOException {
        this.error = BillingError.copyValues()[in.readInt()];
        this.message = in.readUTF();
        this.details = in.readUTF();
    }

    @Override
    public void writeTo(DataOutputStream out) throws IOException {
        out.writeInt(this.error.ordinal());
        out.writeUTF(this.message);
        out.writeUTF(this.details);
    }
}
