package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** A list of item names sent to the store server (from a link: action://<id>$items=a,b). */
public class ListRecord extends BaseCountedMessage {
    public List items = new ArrayList();

    public ListRecord() {
    }

    public ListRecord(Map params) {
        items = new ArrayList(Arrays.asList(((String) params.get("items")).split(",")));
    }

    @Override
    public Integer getId() {
        return Constants.ACTION_LIST_RECORD;
    }

    @Override
    public void readFrom(DataInputStream in) throws IOException {
        int size = in.readInt();
        items = new ArrayList();
        for (int i = 0; i < size; i++) {
            items.add(in.readUTF());
        }
    }

    @Override
    public void writeTo(DataOutputStream out) throws IOException {
        out.writeInt(items.size());
        for (Object item : items) {
            out.writeUTF((String) item);
        }
    }

    @Override
    public AppVersion getCategory() {
        return AppVersion.V3_0_0;
    }
}
