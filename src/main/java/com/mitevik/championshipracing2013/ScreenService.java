package com.mitevik.championshipracing2013;

/** A page to be shown, as a message for the dispatcher. */
public interface ScreenService extends Packet {
}
