package com.mitevik.championshipracing2013;

/** Sends a message to its registered handler. */
public interface ScreenExecutor {
    void send(Packet message) throws ApiException;
}
