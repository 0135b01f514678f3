package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Formatter;

public class ResourceEntry implements StreamedItem, Cloneable {

    private Integer id;
    private String name;
    private Integer size;
    private boolean enabled;

    public ResourceEntry() {
    }

    public ResourceEntry(Integer id, String fileName, int fileSize) {
        this(id, fileName, fileSize, false);
    }

    public ResourceEntry(Integer id, String fileName, int fileSize, boolean enabled) {
        if (fileName == null) {
            throw new IllegalArgumentException();
        }
        this.id = id;
        this.name = fileName;
        this.size = fileSize;
        this.enabled = enabled;
    }

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public void readFrom(DataInputStream dis)
            throws IOException {
        id = dis.readInt();
        name = dis.readUTF();
        size = dis.readInt();
        enabled = dis.readBoolean();
    }

    @Override
    public void writeTo(DataOutputStream dos)
            throws IOException {
        dos.writeInt(id);
        dos.writeUTF(name);
        dos.writeInt(size);
        dos.writeBoolean(enabled);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public Integer getSize() {
        return size;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append(this.getClass().getSimpleName()).append("{")
                .append("0x").append(new Formatter().format("%1$08X", id)).append("/")
                .append(size).append(">>")
                .append(null == name ? "null" : name.length()).append("/")
                .append(enabled).append("}").toString();
    }
}
