package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;

/** One value under an id, sent to the store server (from a link: action://<id>$id=..&value=..). */
public class SimpleRecord extends BaseCountedMessage {
    public int key;
    public String value;

    public SimpleRecord() {
    }

    public SimpleRecord(Map params) {
        key = Integer.parseInt((String) params.get("id"));
        value = (String) params.get("value");
    }

    @Override
    public Integer getId() {
        return Constants.ACTION_SIMPLE_RECORD;
    }

    @Override
    public void readFrom(DataInputStream in) throws IOException {
        key = in.readInt();
        value = in.readUTF();
    }

    @Override
    public void writeTo(DataOutputStream out) throws IOException {
        out.writeInt(key);
        out.writeUTF(value);
    }

    @Override
    public AppVersion getCategory() {
        return AppVersion.V3_0_0;
    }
}
