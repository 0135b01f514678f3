/*
 * Coded text message that streams as an int code followed by the text in modified UTF-8, and can
 * be shallow-cloned.
 */
package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ScreenMessage implements StreamedItem, Cloneable {
    private Integer code;
    private String text;

    public ScreenMessage() {
    }

    /**
     * Text must be non-null or IllegalArgumentException is thrown; code may be null, but writeTo
     * would then throw NullPointerException.
     */
    public ScreenMessage(Integer code, String text) {
        if (text != null) {
            this.code = code;
            this.text = text;
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public Integer getId() {
        return this.code;
    }

    @Override
    public void readFrom(DataInputStream in) throws IOException {
        this.code = Integer.valueOf(in.readInt());
        this.text = in.readUTF();
    }

    @Override
    public void writeTo(DataOutputStream out) throws IOException {
        out.writeInt(this.code.intValue());
        // writeUTF throws UTFDataFormatException when the encoded text exceeds 65535 bytes.
        out.writeUTF(this.text);
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    @Override
    public Object clone() {
        try {
            // Cloneable is implemented, so this catch is unreachable; the copy shares the same
            // code and text references.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
