package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.LinkedHashMap;

public abstract class CompositeRecord extends IdentifiedPayload {

    protected LinkedHashMap children;


    protected CompositeRecord() {
    }

    protected CompositeRecord(Integer id, IdRecord content, LinkedHashMap children) {
        super(id, content);
        this.children = children;
    }


    @Override
    public void readFrom(DataInputStream stream) throws IOException {
        super.readFrom(stream);
        byte length = stream.readByte();
        children = new LinkedHashMap(length);

        for (int i = 0; i < length; i++) {
            int type = stream.readInt();
            IdentifiedPayload payload = PacketFactory.getInstance().create(type);
            payload.readFrom(stream);
            children.put(payload.getId(), payload);
        }
    }

    @Override
    public void writeTo(DataOutputStream stream) throws IOException {
        super.writeTo(stream);
        Collection values = children.values();
        stream.writeByte(children.size());

        for (IdentifiedPayload id : (Collection<IdentifiedPayload>) values) {
            stream.writeInt(id.getType());
            id.writeTo(stream);
        }
    }

    public LinkedHashMap getChildren() {
        return this.children;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + id + "=" + children + "}";
    }
}
