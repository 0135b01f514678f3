package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;

/** A linear layout node (type 0): its children side by side; the slot is the orientation (0 horizontal, 1 vertical). */
public class SlotRecord extends CompositeRecord {

    private int slot;

    public SlotRecord() {
    }

    public SlotRecord(Integer id, IdRecord content, int slot, LinkedHashMap children) {
        super(id, content, children);
        this.slot = slot;
    }

    @Override
    public Integer getType() {
        return 0;
    }

    public int getSlot() {
        return slot;
    }

    @Override
    public void readFrom(DataInputStream stream) throws IOException {
        super.readFrom(stream);
        slot = stream.readInt();
    }

    @Override
    public void writeTo(DataOutputStream stream) throws IOException {
        super.writeTo(stream);
        stream.writeInt(slot);
    }
}
