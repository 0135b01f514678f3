package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class NameMessage extends AbstractAction {
    public NameMessage() {
    }

    public NameMessage(String name) {
        this.name = name;
    }

    @Override
    public Integer getId() {
        return ConfigKeys.NAME_MESSAGE_ID;
    }

    @Override
    public void readFrom(DataInputStream stream) throws IOException {
        this.name = stream.readUTF();
    }

    @Override
    public void writeTo(DataOutputStream stream) throws IOException {
        stream.writeUTF(this.name);
    }

    public String name;

    @Override
    public AppVersion getCategory() {
        return AppVersion.V3_4_0;
    }
}
