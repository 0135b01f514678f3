package com.mitevik.championshipracing2013;

import java.io.DataInputStream;

/**
 * A message that cannot be read from a stream.
 */
class UnreadableMessage extends LongConverter {
    UnreadableMessage(final Integer index, final Long mark) {
        super(index, mark);
    }

    @Override
    public void readFrom(final DataInputStream dis) {
        throw new UnsupportedOperationException();
    }
}
