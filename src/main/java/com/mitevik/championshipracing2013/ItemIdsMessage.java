package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ItemIdsMessage extends AbstractAction {

    public ItemIdsMessage() {
    }

    public ItemIdsMessage(int reqId, List itemIds) {
        id = reqId;
        this.itemIds = itemIds;
    }

    public int id;
    public List itemIds;

    @Override
    public Integer getId() {
        return ConfigKeys.ITEM_IDS_TYPE;
    }

    @Override
    public AppVersion getCategory() {
        return AppVersion.V3_1_0;
    }

    @Override
    public void readFrom(DataInputStream in) throws IOException {
        id = in.readInt();
        int count = in.readInt();
        if (count < 0) {
            throw new IOException("Invalid item count: " + count);
        }
        itemIds = new ArrayList();
        for (int i = 0; i < count; i++) {
            itemIds.add(in.readUTF());
        }
    }

    @Override
    public void writeTo(DataOutputStream out) throws IOException {
        out.writeInt(id);
        out.writeInt(itemIds.size());
        for (Iterator it = itemIds.iterator(); it.hasNext();) {
            out.writeUTF((String) it.next());
        }
    }
}
