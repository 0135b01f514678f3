package com.mitevik.championshipracing2013;

/** A configuration text kept under an integer key. */
public class TextEntry extends ResponseMessage {
    public TextEntry() {
    }

    public TextEntry(Integer key, String text) {
        super(key, text);
    }
}
