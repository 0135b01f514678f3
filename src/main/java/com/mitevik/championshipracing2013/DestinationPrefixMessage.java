package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** The prefix of the destination that purchase messages go to, for the user's operator. */
public class DestinationPrefixMessage extends AbstractAction {
    public String prefix;

    public DestinationPrefixMessage() {
    }

    public DestinationPrefixMessage(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public Integer getId() {
        return Constants.ACTION_DESTINATION_PREFIX;
    }

    @Override
    public void readFrom(DataInputStream in) throws IOException {
        prefix = in.readUTF();
    }

    @Override
    public void writeTo(DataOutputStream out) throws IOException {
        out.writeUTF(prefix);
    }

    @Override
    public AppVersion getCategory() {
        return AppVersion.V3_0_0;
    }
}
