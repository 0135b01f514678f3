package com.mitevik.championshipracing2013;

/** Receives the wrapper's logging events. */
public interface EventListener2 {
    void onEvent(LogEvent event);
}
