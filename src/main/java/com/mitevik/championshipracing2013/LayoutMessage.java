package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;

/** The layout of a page, as older versions take it (TransitionConfig's action URL: layoutId). */
public class LayoutMessage extends AbstractAction {

    public Integer layoutId;

    public LayoutMessage() {
    }

    public LayoutMessage(Integer layoutId) {
        this.layoutId = layoutId;
    }

    public LayoutMessage(Map params) {
        this.layoutId = Integer.valueOf((String) params.get("layoutId"));
    }

    @Override
    public Integer getId() {
        return ConfigKeys.ACTION_HOST;
    }

    @Override
    public AppVersion getCategory() {
        return AppVersion.V3_0_0;
    }

    @Override
    public void readFrom(DataInputStream in) throws IOException {
        layoutId = Integer.valueOf(in.readInt());
    }

    @Override
    public void writeTo(DataOutputStream out) throws IOException {
        out.writeInt(layoutId.intValue());
    }
}
