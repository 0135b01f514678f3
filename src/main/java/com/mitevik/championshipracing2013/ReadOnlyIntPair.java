package com.mitevik.championshipracing2013;

import java.io.DataInputStream;

/** A shared {@link IntPair} constant that cannot be read from a stream. */
final class ReadOnlyIntPair extends IntPair {
    ReadOnlyIntPair(Integer id, Integer value) {
        super(id, value);
    }

    @Override
    public void readFrom(DataInputStream stream) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ReadOnlyIntPair && getId().equals(((IntPair) o).getId())
                && getValue().equals(((IntPair) o).getValue());
    }

    @Override
    public int hashCode() {
        return 31 * getId().intValue() + getValue().intValue();
    }
}
