/*
 * Carries a text and a list of strings, sent as a UTF string, an int count and then that many UTF
 * strings, and is tagged with category V3_4_1.
 */
package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class TextListPacket extends AbstractAction {

    public TextListPacket() {
    }

    public TextListPacket(String text, List items) {
        super();
        this.text = text;
        // A null list becomes an empty, unmodifiable list, so writeTo can still emit a count of 0.
        if (items == null) {
            this.items = Collections.emptyList();
        } else {
            this.items = items;
        }
    }

    @Override
    public Integer getId() {
        return ConfigKeys.TEXT_LIST_ID;
    }

    @Override
    public void readFrom(DataInputStream in) throws IOException {
        text = in.readUTF();
        int size = in.readInt();
        // writeTo never produces a negative count, so one here is reported as an IOException.
        if (size < 0) {
            throw new IOException("Negative item count: " + size);
        }
        items = new ArrayList();
        for (int i = 0; i < size; i++) {
            items.add(in.readUTF());
        }
    }

    @Override
    public void writeTo(DataOutputStream out) throws IOException {
        out.writeUTF(text);
        out.writeInt(items.size());
        for (Iterator i = items.iterator(); i.hasNext();) {
            // Every element must be a String, because the list is untyped and each item is cast
            // here.
            String item = (String) i.next();
            out.writeUTF(item);
        }
    }

    @Override
    public AppVersion getCategory() {
        return AppVersion.V3_4_1;
    }

    public String getText() {
        return text;
    }

    public List getItems() {
        return items;
    }

    private String text;
    private List items;
}
