package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class CacheEntryMessage extends BaseCountedMessage {
    public int id;
    public String name;
    public String path;
    public String hash;
    public String url;
    public long timestamp;

    public CacheEntryMessage() {
    }

    public CacheEntryMessage(int id, String name, String path, String hash, String url, long timestamp) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.hash = hash;
        this.url = url;
        this.timestamp = timestamp;
    }

    @Override
    public Integer getId() {
        return ConfigKeys.CACHE_ENTRY_ID;
    }

    @Override
    public void readFrom(DataInputStream stream) throws IOException {
        this.id = stream.readInt();
        this.name = stream.readUTF();
        this.path = stream.readUTF();
        this.hash = stream.readUTF();
        this.url = stream.readUTF();
        this.timestamp = stream.readLong();
    }

    @Override
    public void writeTo(DataOutputStream stream) throws IOException {
        stream.writeInt(this.id);
        stream.writeUTF(this.name);
        stream.writeUTF(this.path);
        stream.writeUTF(this.hash);
        stream.writeUTF(this.url);
        stream.writeLong(this.timestamp);
    }

    @Override
    public AppVersion getCategory() {
        return AppVersion.V3_2_0;
    }
}
