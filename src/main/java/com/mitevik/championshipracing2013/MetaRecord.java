package com.mitevik.championshipracing2013;

import com.solsalor.util.StringUtil;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** A purchase that Google Play billing reported (its signed data and signature), sent to the store server to check. */
public class MetaRecord extends BaseCountedMessage {
    public int id;
    public Integer count4;
    public String tag;
    public String name;
    public String url;

    @Override
    public Integer getId() {
        return Constants.ACTION_EXTENDED_RECORD;
    }

    @Override
    public void readFrom(DataInputStream in) throws IOException {
        id = in.readInt();
        count4 = Integer.valueOf(in.readInt());
        tag = in.readUTF();
        name = in.readUTF();
        url = in.readUTF();
    }

    @Override
    public void writeTo(DataOutputStream out) throws IOException {
        out.writeInt(id);
        out.writeInt(count4.intValue());
        out.writeUTF(StringUtil.coerceToEmptyIfNull(tag));
        out.writeUTF(StringUtil.coerceToEmptyIfNull(name));
        out.writeUTF(StringUtil.coerceToEmptyIfNull(url));
    }

    @Override
    public AppVersion getCategory() {
        return AppVersion.V3_0_0;
    }
}
