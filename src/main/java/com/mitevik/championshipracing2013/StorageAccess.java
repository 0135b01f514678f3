package com.mitevik.championshipracing2013;

import java.io.IOException;

/** The device: its files, assets, SMS and network, as the wrapper uses them. */
public interface StorageAccess {
    String getBasePath();

    void putString(String path, String name);

    void writeBytes(byte[] bytes, String path) throws IOException;

    boolean exists2(String path);

    String getCachePath();

    byte[] readBytes(String name) throws IOException;

    String getTempPath();

    byte[] readFile(String path) throws IOException;

    String getName();

    int getVersion();

    NetworkType getState2();
}
