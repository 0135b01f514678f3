package com.mitevik.championshipracing2013;

public enum Platform2 {
    ANDROID,
    FLEXION_SDK;

    public static Platform2 fromName(String name) {
        return Platform2.valueOf(Platform2.class, name);
    }

    public static final Platform2[] getAll() {
        return (Platform2[]) values().clone();
    }
}
