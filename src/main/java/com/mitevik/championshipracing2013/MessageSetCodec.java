package com.mitevik.championshipracing2013;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Writes a set of records as bytes and reads it back; a record is its registry id and its fields,
 * or a shared constant (such as {@link IntPair#ZERO}) by its key id.
 */
public class MessageSetCodec {
    private static final TypeRegistry registry = ClassRegistry.getInstance();

    static void writeItem(DataOutputStream out, StreamedItem item) throws IOException {
        Integer keyId = registry.getIdByKey(item);
        out.writeBoolean(keyId != null);
        if (keyId != null) {
            out.writeInt(keyId.intValue());
        } else {
            out.writeInt(registry.getIdByClass(item.getClass()).intValue());
            item.writeTo(out);
        }
    }

    static StreamedItem readItem(DataInputStream in) throws IOException, IllegalAccessException, InstantiationException {
        boolean shared = in.readBoolean();
        int id = in.readInt();
        if (shared) {
            return registry.getKeyById(Integer.valueOf(id));
        }
        StreamedItem item = (StreamedItem) registry.getClassById(Integer.valueOf(id)).newInstance();
        item.readFrom(in);
        return item;
    }

    public byte[] serialize(Set items) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(items.size());
        for (Iterator it = items.iterator(); it.hasNext();) {
            writeItem(out, (StreamedItem) it.next());
        }
        out.flush();
        return bytes.toByteArray();
    }

    public Set deserialize(byte[] data) throws IOException, IllegalAccessException, InstantiationException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        int count = in.readInt();
        Set items = new HashSet(count);
        for (int i = 0; i < count; i++) {
            items.add(readItem(in));
        }
        return items;
    }
}
