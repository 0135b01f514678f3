package com.mitevik.championshipracing2013;

/** Drops every logging event. */
final class NullEventListener implements LogEventListener {
    private static final NullEventListener INSTANCE = new NullEventListener();

    private NullEventListener() {
    }

    static NullEventListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onEvent(LogEvent event) {
    }
}
