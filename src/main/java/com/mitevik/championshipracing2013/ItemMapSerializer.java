package com.mitevik.championshipracing2013;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Writes the store's map (record type slot to a map of key to record) as bytes and reads it back.
 */
public final class ItemMapSerializer {

    private ItemMapSerializer() {
    }

    public static byte[] serialize(Map map) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(map.size());
        for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            Map records = (Map) entry.getValue();
            out.writeInt(((Integer) entry.getKey()).intValue());
            out.writeInt(records.size());
            for (Iterator r = records.entrySet().iterator(); r.hasNext();) {
                Map.Entry record = (Map.Entry) r.next();
                out.writeInt(((Integer) record.getKey()).intValue());
                MessageSetCodec.writeItem(out, (StreamedItem) record.getValue());
            }
        }
        out.flush();
        return bytes.toByteArray();
    }

    public static HashMap deserialize(byte[] data) throws IOException, IllegalAccessException, InstantiationException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        int slots = in.readInt();
        HashMap map = new HashMap(slots);
        for (int i = 0; i < slots; i++) {
            Integer slot = Integer.valueOf(in.readInt());
            int count = in.readInt();
            HashMap records = new HashMap(count);
            for (int j = 0; j < count; j++) {
                Integer key = Integer.valueOf(in.readInt());
                records.put(key, MessageSetCodec.readItem(in));
            }
            map.put(slot, records);
        }
        return map;
    }
}
