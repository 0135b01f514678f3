package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;

/** The player's profile as the store keeps it, sent to the store server. */
public class PlayerProfile extends BaseCountedMessage implements SettingsListener {
    public String nickname;
    public int level;
    public int rank;

    public PlayerProfile() {
    }

    public PlayerProfile(Map params) {
    }

    @Override
    public Integer getId() {
        return Constants.ACTION_PLAYER_PROFILE;
    }

    @Override
    public void onSettingsReady(MapReader store) {
        nickname = store.get(ConfigKeys.NICKNAME_KEY, ResponseMessage.EMPTY).getValue();
        level = store.get(ConfigKeys.LEVEL_KEY, IntPair.ZERO).getValue();
        rank = store.get(ConfigKeys.RANK_KEY, IntPair.ZERO).getValue();
    }

    @Override
    public void readFrom(DataInputStream in) throws IOException {
        nickname = in.readUTF();
        level = in.readInt();
        rank = in.readInt();
    }

    @Override
    public void writeTo(DataOutputStream out) throws IOException {
        out.writeUTF(nickname);
        out.writeInt(level);
        out.writeInt(rank);
    }

    @Override
    public AppVersion getCategory() {
        return AppVersion.V3_0_0;
    }
}
