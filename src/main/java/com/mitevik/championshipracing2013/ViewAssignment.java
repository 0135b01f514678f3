package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;

/** The content of one view container of a page, as older versions take it (viewContainerId, viewId). */
public class ViewAssignment extends AbstractAction {

    public Integer viewContainerId;
    public Integer viewId;

    public ViewAssignment() {
    }

    public ViewAssignment(Integer viewContainerId, Integer viewId) {
        this.viewContainerId = viewContainerId;
        this.viewId = viewId;
    }

    public ViewAssignment(Map params) {
        this.viewContainerId = Integer.valueOf((String) params.get("viewContainerId"));
        this.viewId = Integer.valueOf((String) params.get("viewId"));
    }

    @Override
    public Integer getId() {
        return ConfigKeys.VIEW_CONTAINER_KEY;
    }

    @Override
    public AppVersion getCategory() {
        return AppVersion.V3_0_0;
    }

    @Override
    public void readFrom(DataInputStream in) throws IOException {
        viewContainerId = Integer.valueOf(in.readInt());
        viewId = Integer.valueOf(in.readInt());
    }

    @Override
    public void writeTo(DataOutputStream out) throws IOException {
        out.writeInt(viewContainerId.intValue());
        out.writeInt(viewId.intValue());
    }
}
