package com.mitevik.championshipracing2013;

/** A record sent to the store server that carries the device's network state. */
public interface Persistable {
    void setState(NetworkType state);

    NetworkType getState();
}
