package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** Asks the client to start or stop one of the app's services, named by its class. */
public class ServiceRequest extends AbstractAction {
    public String className;
    public boolean start;

    public ServiceRequest() {
    }

    public ServiceRequest(String className, boolean start) {
        this.className = className;
        this.start = start;
    }

    @Override
    public Integer getId() {
        return Constants.ACTION_SERVICE_REQUEST;
    }

    @Override
    public void readFrom(DataInputStream in) throws IOException {
        className = in.readUTF();
        start = in.readBoolean();
    }

    @Override
    public void writeTo(DataOutputStream out) throws IOException {
        out.writeUTF(className);
        out.writeBoolean(start);
    }

    @Override
    public AppVersion getCategory() {
        return AppVersion.V3_0_0;
    }
}
