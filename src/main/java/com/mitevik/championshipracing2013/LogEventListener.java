package com.mitevik.championshipracing2013;

/** Receives the wrapper's logging events. */
public interface LogEventListener {
    void onEvent(LogEvent event);
}
