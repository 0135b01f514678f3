package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;

/** The player's level and score as the store keeps them, sent to the store server. */
public class LevelRecord extends BaseCountedMessage implements SettingsListener {
    public int level;
    public int score;

    public LevelRecord() {
    }

    public LevelRecord(Map params) {
    }

    @Override
    public Integer getId() {
        return Constants.ACTION_LEVEL_RECORD;
    }

    @Override
    public void onSettingsReady(MapReader store) {
        level = store.get(ConfigKeys.LEVEL, IntPair.ZERO).getValue();
        score = store.get(ConfigKeys.SCORE_KEY, IntPair.ZERO).getValue();
    }

    @Override
    public void readFrom(DataInputStream in) throws IOException {
        level = in.readInt();
        score = in.readInt();
    }

    @Override
    public void writeTo(DataOutputStream out) throws IOException {
        out.writeInt(level);
        out.writeInt(score);
    }

    @Override
    public AppVersion getCategory() {
        return AppVersion.V3_0_0;
    }
}
