package com.mitevik.championshipracing2013;

/** A built page; toRequest() gives the message that shows it. */
public interface BuilderAction {
    Packet toRequest();
}
