package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;

public class PlayerRecord extends BaseCountedMessage implements Marker, Persistable, SettingsListener {
    public int level;
    public String nickname;
    public int score;
    public int rank;
    public String country;
    public boolean active;
    public String avatarUrl;
    public long lastSeen;
    public int flags;
    public long timestamp;
    public String token;
    public String email;
    public String locale;
    public String region;
    private NetworkType status = NetworkType.OFF;

    public PlayerRecord() {
    }

    public PlayerRecord(Map map) {
    }

    @Override
    public final Integer getId() {
        return ConfigKeys.PLAYER_ID;
    }

    @Override
    public void setState(NetworkType status) {
        this.status = status;
    }

    @Override
    public void onSettingsReady(MapReader store) {
        level = store.load(ConfigKeys.LEVEL_KEY, IntPair.ZERO).getValue();
        nickname = store.load(ConfigKeys.NICKNAME_KEY, ResponseMessage.EMPTY).getValue();
        score = store.load(ConfigKeys.SCORE_KEY, IntPair.ZERO).getValue();
        rank = store.load(ConfigKeys.RANK_KEY, IntPair.ZERO).getValue();
        country = store.load(ConfigKeys.COUNTRY_KEY, ResponseMessage.EMPTY).getValue();
        avatarUrl = store.load(ConfigKeys.AVATAR_URL_KEY, ResponseMessage.EMPTY).getValue();
        lastSeen = store.load(ConfigKeys.LAST_SEEN_KEY, LongConverter.EMPTY).getValue();
        flags = store.load(Integer.valueOf(285147138), IntPairRecord.EMPTY).getValue();
        timestamp = System.currentTimeMillis();
        token = store.load(ConfigKeys.TOKEN_KEY, ResponseMessage.EMPTY).getValue();
        email = store.load(ConfigKeys.EMAIL_KEY, ResponseMessage.EMPTY).getValue();
        locale = store.load(ConfigKeys.LOCALE_KEY, ResponseMessage.EMPTY).getValue();
        region = store.load(ConfigKeys.REGION_KEY, ResponseMessage.EMPTY).getValue();
    }

    @Override
    public void readFrom(DataInputStream dis) throws IOException {
        level = dis.readInt();
        nickname = dis.readUTF();
        score = dis.readShort();
        rank = dis.readShort();
        country = dis.readUTF();
        active = dis.readBoolean();
        avatarUrl = dis.readUTF();
        lastSeen = dis.readLong();
        flags = dis.readInt();
        timestamp = dis.readLong();
        token = dis.readUTF();

        if (getPayload().getId().isAtLeast(AppVersion.V3_2_0)) {
            status = NetworkType.values3()[dis.readInt()];
            email = dis.readUTF();
            locale = dis.readUTF();
            region = dis.readUTF();
        }
    }

    @Override
    public void writeTo(DataOutputStream dos) throws IOException {
        dos.writeInt(level);
        dos.writeUTF(nickname);
        dos.writeShort(score);
        dos.writeShort(rank);
        dos.writeUTF(country);
        dos.writeBoolean(active);
        dos.writeUTF(avatarUrl);
        dos.writeLong(lastSeen);
        dos.writeInt(flags);
        dos.writeLong(timestamp);
        dos.writeUTF(token);

        if (getPayload().getId().isAtLeast(AppVersion.V3_2_0)) {
            dos.writeInt(status.ordinal());
            dos.writeUTF(email);
            dos.writeUTF(locale);
            dos.writeUTF(region);
        }
    }

    @Override
    public AppVersion getCategory() {
        return AppVersion.V3_0_0;
    }

    @Override
    public NetworkType getState() {
        return status;
    }
}
