package com.mitevik.championshipracing2013;

import java.io.DataInputStream;

/** A shared {@link StatusMessage} constant that cannot be read from a stream. */
final class IntegerStringMessage extends StatusMessage {
    IntegerStringMessage(Integer key, String message) {
        super(key, message);
    }

    @Override
    public void readFrom(DataInputStream stream) {
        throw new UnsupportedOperationException();
    }
}
