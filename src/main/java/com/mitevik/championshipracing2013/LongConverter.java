package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** A long value kept under an integer key. */
public class LongConverter implements StreamedItem {
    public static final LongConverter EMPTY = new UnreadableMessage(Integer.valueOf(0), Long.valueOf(0L));

    private Integer key;
    private Long value;

    public LongConverter() {
    }

    public LongConverter(Integer key, Long value) {
        this.key = Integer.valueOf(key.intValue() & 0xffff00ff);
        this.value = value;
    }

    @Override
    public Integer getId() {
        return key;
    }

    public long getValue() {
        return value.longValue();
    }

    @Override
    public void readFrom(DataInputStream in) throws IOException {
        key = Integer.valueOf(in.readInt());
        value = Long.valueOf(in.readLong());
    }

    @Override
    public void writeTo(DataOutputStream out) throws IOException {
        out.writeInt(key.intValue());
        out.writeLong(value.longValue());
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + ConstantNames.describeId(key) + "}='" + value + "'";
    }
}
