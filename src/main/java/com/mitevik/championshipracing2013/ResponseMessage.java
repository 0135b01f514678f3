package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** A text value kept under an integer key. */
public class ResponseMessage implements StreamedItem {
    public static final ResponseMessage EMPTY = new PairKey(Integer.valueOf(0), "");

    private Integer code;
    private String message;

    public ResponseMessage() {
    }

    public ResponseMessage(Integer code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public Integer getId() {
        return code;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getValue() {
        return message;
    }

    @Override
    public void readFrom(DataInputStream in) throws IOException {
        code = Integer.valueOf(in.readInt());
        message = in.readUTF();
    }

    @Override
    public void writeTo(DataOutputStream out) throws IOException {
        out.writeInt(code.intValue());
        out.writeUTF(message);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + ConstantNames.describeId(code) + "}='" + message + "'";
    }
}
