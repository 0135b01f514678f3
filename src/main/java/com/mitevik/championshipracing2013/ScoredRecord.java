package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** Layout parameters of a linear layout's child: size and its weight (score). */
public class ScoredRecord extends IdRecord {

    public int score;

    public ScoredRecord() {
    }

    public ScoredRecord(int id, int width, int height, int score) {
        super(id, width, height);
        this.score = score;
    }

    @Override
    public Integer getDefault() {
        return 1;
    }

    @Override
    public void readFrom(DataInputStream stream) throws IOException {
        super.readFrom(stream);
        score = stream.readInt();
    }

    @Override
    public void writeTo(DataOutputStream stream) throws IOException {
        super.writeTo(stream);
        stream.writeInt(score);
    }
}
