package com.mitevik.championshipracing2013;

public class StatusMessage extends ResponseMessage {
    public static final StatusMessage EMPTY2 = new IntegerStringMessage(Integer.valueOf(0), "");

    public StatusMessage() {
    }

    // Stores the sub code in bits 8-15 of the key
    public StatusMessage(Integer key, int subCode, String message) {
        super(Integer.valueOf(key.intValue() & ~0xff00 | subCode << 8), message);
    }

    public StatusMessage(Integer key, String message) {
        super(Integer.valueOf(key.intValue() & ~0xff00), message);
    }
}
