package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;

public class PinCodeMessage extends AbstractAction {

    public String pinCode;


    public PinCodeMessage() {
    }

    public PinCodeMessage(Map params) {
        this.pinCode = (String) params.get("pinCode");
    }


    @Override
    public Integer getId() {
        return Constants.PIN_CODE_TYPE;
    }

    @Override
    public void readFrom(DataInputStream stream) throws IOException {
        this.pinCode = stream.readUTF();
    }

    @Override
    public void writeTo(DataOutputStream stream) throws IOException {
        stream.writeUTF(this.pinCode);
    }

    @Override
    public AppVersion getCategory() {
        return AppVersion.V3_0_0;
    }
}
