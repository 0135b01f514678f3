package com.mitevik.championshipracing2013;

public enum ClientPlatform {
    ANDROID,
    FLEXION_SDK;

    public static ClientPlatform fromName(String name) {
        return ClientPlatform.valueOf(ClientPlatform.class, name);
    }

    public static final ClientPlatform[] getAll() {
        return values().clone();
    }
}
