package com.mitevik.championshipracing2013;

import java.util.List;
import java.util.Map;

/** Handles a message; returns the messages that follow from it, or null. */
public interface RequestHandler {
    List handleRequest(Map params, Packet request) throws ApiException;

    void onError(String message);
}
