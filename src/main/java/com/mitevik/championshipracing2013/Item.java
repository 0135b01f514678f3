package com.mitevik.championshipracing2013;

/** A builder stage that can give the page built so far. */
public interface Item {
    TransitionConfig getConfig();
}
