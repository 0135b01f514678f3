package com.mitevik.championshipracing2013;

/** Takes the messages that the store's screens produce (such as a purchase request) to their handlers. */
public interface ViewHost {
    void add(Packet message) throws ApiException;
}
