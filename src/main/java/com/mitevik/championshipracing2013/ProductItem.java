package com.mitevik.championshipracing2013;

import com.solsalor.util.StringUtil;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ProductItem extends BaseCountedMessage
        implements Marker, SettingsListener {

    public Integer count2;
    public String label;
    public String token;

    public ProductItem() {
    }

    public ProductItem(String token) {
        this.token = token;
    }

    @Override
    public AppVersion getCategory() {
        return AppVersion.V3_0_0;
    }

    @Override
    public final Integer getId() {
        return Constants.PRODUCT_ITEM_ID;
    }

    @Override
    public void onSettingsReady(MapReader in) {
        count2 = in.getIntPair(Constants.INT_KEY).getValue();
        label = in.getResponseMessage(Constants.STRING_KEY).getValue();
        IntPair pair = in.getIntPair(Constants.PAIR_KEY);
        if (pair != null) {
            this.count = pair.getValue();
        }
    }

    @Override
    public void readFrom(DataInputStream dis)
            throws IOException {
        token = dis.readUTF();
        count2 = dis.readInt();
        label = dis.readUTF();
    }

    @Override
    public void writeTo(DataOutputStream dos)
            throws IOException {
        dos.writeUTF(StringUtil.coerceToEmptyIfNull(token));
        dos.writeInt(count2);
        dos.writeUTF(label);
    }
}
