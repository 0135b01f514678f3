package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class FlagPacket extends IdentifiedPayload {

    private boolean flag;

    public FlagPacket() {
    }

    public FlagPacket(Integer id, IdRecord idRecord, boolean flag) {
        super(id, idRecord);
        this.flag = flag;
    }

    @Override
    public void readFrom(DataInputStream dis) throws IOException {
        super.readFrom(dis);
        flag = dis.readBoolean();
    }

    @Override
    public void writeTo(DataOutputStream dos) throws IOException {
        super.writeTo(dos);
        dos.writeBoolean(flag);
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    public Integer getType() {
        return 2;
    }

    public boolean isFlag() {
        return flag;
    }

    // The web view's client reports its page loads under the id of its view container
    public Integer getActionId() {
        return id;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "{" + id + "/" + flag + "}";
    }
}
