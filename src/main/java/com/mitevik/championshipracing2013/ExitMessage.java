package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/** Asks the client to save its store now (ExitRequestHandler); the wrapper exits when the store cannot be saved. */
public class ExitMessage extends AbstractAction {

    @Override
    public Integer getId() {
        return Constants.ACTION_EXIT;
    }

    @Override
    public void readFrom(DataInputStream in) {
    }

    @Override
    public void writeTo(DataOutputStream out) {
    }

    @Override
    public AppVersion getCategory() {
        return AppVersion.V3_0_0;
    }
}
