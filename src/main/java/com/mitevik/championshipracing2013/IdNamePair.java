package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class IdNamePair implements StreamedItem {
    private Integer id;
    private String name;

    public IdNamePair() {
    }

    public IdNamePair(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public void readFrom(DataInputStream dis) throws IOException {
        id = dis.readInt();
        name = dis.readUTF();
    }

    @Override
    public void writeTo(DataOutputStream dos) throws IOException {
        dos.writeInt(id);
        dos.writeUTF(name);
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName()
                + "{" + id
                + ">>" + (name == null ? "null" : name.length())
                + "}";
    }
}
