package com.mitevik.championshipracing2013;

/** The developer payload of a Google Play purchase: the store server's id for it, which the client then polls. */
final class ScoreSubmission {
    private final int payload;

    private ScoreSubmission(int payload) {
        this.payload = payload;
    }

    static ScoreSubmission from(String data) {
        return new ScoreSubmission(Integer.parseInt(data.trim()));
    }

    int getPayload() {
        return payload;
    }
}
