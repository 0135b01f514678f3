package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ObjectListMessage extends AbstractAction
        implements Cloneable {

    private static final TypeRegistry typeRegistry = ClassRegistry.getInstance();

    public ObjectListMessage() {
    }

    public ObjectListMessage(List beans) {
        this.items = beans;
    }

    public List items;

    @Override
    public final Integer getId() {
        return ConfigKeys.OBJECT_LIST_TYPE;
    }

    @Override
    public AppVersion getCategory() {
        return AppVersion.V3_1_0;
    }

    @Override
    public void readFrom(DataInputStream in)
            throws IOException,
            IllegalAccessException,
            InstantiationException {

        int count = in.readInt();
        if (count < 0) {
            throw new IOException("Invalid item count: " + count);
        }
        items = new ArrayList();
        for (int i = 0; i < count; i++) {
            int typeId = in.readInt();
            StreamedItem item = (StreamedItem) typeRegistry.getClassById(typeId).newInstance();
            item.readFrom(in);
            items.add(item);
        }
    }

    @Override
    public void writeTo(DataOutputStream out) throws IOException {
        out.writeInt(items.size());
        for (int i = 0; i < items.size(); i++) {
            StreamedItem currentItem = (StreamedItem) items.get(i);
            out.writeInt(typeRegistry.getIdByClass(currentItem.getClass()));
            currentItem.writeTo(out);
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ": " + items;
    }
}
