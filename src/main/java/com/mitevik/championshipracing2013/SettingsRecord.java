/*
 * Settings message filled either from a MapReader, which sets only name and version, or from a
 * stream in the order name, version, label, tag count, tags. writeTo writes in that same order.
 */
package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SettingsRecord extends BaseCountedMessage implements SettingsListener {
    public String name;
    public Integer version;
    public String label;
    public List tags = new ArrayList();

    @Override
    public Integer getId() {
        return ConfigKeys.SETTINGS_ID;
    }

    @Override
    public void onSettingsReady(MapReader mapReader) {
        // Missing keys fall back to ResponseMessage.EMPTY and IntPair.NONE, so name and version
        // take their values from those; label and tags keep whatever they held.
        this.name = mapReader.read(ConfigKeys.NAME_KEY,
                ResponseMessage.EMPTY).getMessage();
        this.version = mapReader.read(ConfigKeys.VERSION_KEY,
                IntPair.NONE).getValue();
    }

    @Override
    public void readFrom(DataInputStream in) throws IOException {
        this.name = in.readUTF();
        this.version = in.readInt();
        this.label = in.readUTF();
        int size = in.readInt();
        // A fresh list replaces the old tags; a count of 0 or less leaves it empty.
        this.tags = new ArrayList();
        for (int i = 0; i < size; i++) {
            this.tags.add(in.readUTF());
        }
    }

    @Override
    public void writeTo(DataOutputStream out) throws IOException {
        out.writeUTF(this.name);
        out.writeInt(this.version.intValue());
        out.writeUTF(this.label);
        out.writeInt(this.tags.size());
        for (String e : (List<String>) this.tags) {
            out.writeUTF(e);
        }
    }

    @Override
    public AppVersion getCategory() {
        return AppVersion.V3_4_0;
    }
}
