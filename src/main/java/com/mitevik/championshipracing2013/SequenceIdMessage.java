package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;

public class SequenceIdMessage extends AbstractAction {

    public Integer sequenceId;


    public SequenceIdMessage() {
    }

    public SequenceIdMessage(Integer sequenceId) {
        this.sequenceId = sequenceId;
    }

    public SequenceIdMessage(Map params) {
        this.sequenceId = Integer.valueOf((String) params.get("sequenceId"));
    }


    @Override
    public Integer getId() {
        return Constants.SEQUENCE_ID_TYPE;
    }

    @Override
    public void readFrom(DataInputStream stream) throws IOException {
        this.sequenceId = stream.readInt();
    }

    @Override
    public void writeTo(DataOutputStream stream) throws IOException {
        stream.writeInt(this.sequenceId);
    }

    @Override
    public AppVersion getCategory() {
        return AppVersion.V3_0_0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName()).append("{");
        sb.append(ConstantNames.describeId(this.sequenceId));
        sb.append("}");
        return sb.toString();
    }
}
