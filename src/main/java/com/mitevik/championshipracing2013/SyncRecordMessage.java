package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class SyncRecordMessage extends BaseCountedMessage {
    public SyncRecordMessage() {
    }

    public SyncRecordMessage(Integer trackId, Integer lapCount, Integer position, String label, Integer points) {
        this.trackId = trackId;
        this.lapCount = lapCount;
        this.position = position;
        this.label = label;
        this.points = points;
    }

    @Override
    public final Integer getId() { return ConfigKeys.SYNC_RECORD_ID; }

    @Override
    public void readFrom(DataInputStream stream) throws IOException {
        this.trackId = Integer.valueOf(stream.readInt());
        this.lapCount = Integer.valueOf(stream.readInt());
        this.position = Integer.valueOf(stream.readInt());
        this.label = stream.readUTF();
        this.points = Integer.valueOf(stream.readInt());
    }

    @Override
    public void writeTo(DataOutputStream stream) throws IOException {
        stream.writeInt(this.trackId);
        stream.writeInt(this.lapCount);
        stream.writeInt(this.position);
        stream.writeUTF(this.label);
        stream.writeInt(this.points);
    }

    public Integer trackId;
    public Integer lapCount;
    public Integer position;
    public String label;
    public Integer points;

    @Override
    public AppVersion getCategory() {
      return AppVersion.V3_0_0;
    }
}
