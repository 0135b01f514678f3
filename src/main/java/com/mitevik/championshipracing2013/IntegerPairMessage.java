package com.mitevik.championshipracing2013;

import java.io.DataInputStream;

/** A shared {@link IntPairRecord} constant that cannot be read from a stream. */
final class IntegerPairMessage extends IntPairRecord {
    IntegerPairMessage(Integer id, Integer value) {
        super(id, value);
    }

    @Override
    public void readFrom(DataInputStream stream) {
        throw new UnsupportedOperationException();
    }
}
