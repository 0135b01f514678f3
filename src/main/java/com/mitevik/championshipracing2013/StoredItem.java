package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** Asks the store server for a page that the store does not hold yet, to be shown in a view container. */
public class StoredItem extends BaseCountedMessage {
    public Integer layoutId;
    public Integer viewId;
    public int orientation;
    public String label;

    public StoredItem() {
    }

    public StoredItem(Integer layoutId, Integer viewId, ScreenOrientation orientation, int retries, String label) {
        this.layoutId = layoutId;
        this.viewId = viewId;
        this.orientation = orientation.getValue();
        this.count = retries;
        this.label = label;
    }

    @Override
    public Integer getId() {
        return Constants.ACTION_STORED_ITEM;
    }

    @Override
    public void readFrom(DataInputStream in) throws IOException {
        layoutId = Integer.valueOf(in.readInt());
        viewId = Integer.valueOf(in.readInt());
        orientation = in.readInt();
        label = in.readUTF();
    }

    @Override
    public void writeTo(DataOutputStream out) throws IOException {
        out.writeInt(layoutId.intValue());
        out.writeInt(viewId.intValue());
        out.writeInt(orientation);
        out.writeUTF(label);
    }

    @Override
    public AppVersion getCategory() {
        return AppVersion.V3_0_0;
    }
}
