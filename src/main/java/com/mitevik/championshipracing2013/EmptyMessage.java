package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Map;

public class EmptyMessage extends AbstractAction {

    public EmptyMessage() {
    }

    public EmptyMessage(Map params) {
    }

    @Override
    public AppVersion getCategory() {
        return AppVersion.V3_1_0;
    }

    @Override
    public final Integer getId() {
        return Constants.EMPTY_MESSAGE_ID;
    }

    @Override
    public void readFrom(DataInputStream dis) {
    }

    @Override
    public void writeTo(DataOutputStream dos) {
    }
}
