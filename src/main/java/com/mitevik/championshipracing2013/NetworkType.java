package com.mitevik.championshipracing2013;

public enum NetworkType {
    OFF,
    MOBILE,
    WIFI,
    OTHER;

    public static NetworkType[] values3() {
        return values().clone();
    }
}
