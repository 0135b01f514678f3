/*
 * Base for payloads made of an Integer id and an IdRecord whose concrete class is chosen by a
 * numeric type tag. On the stream it is an int id, an int tag, then the record's own bytes.
 * readFrom builds the record through RecordFactory from the tag and then lets the record read the
 * rest.
 */
package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public abstract class IdentifiedPayload implements StreamedItem {  
    protected IdentifiedPayload() {
    }

    protected IdentifiedPayload(Integer id, IdRecord content) {
        this.id = id;
        this.content = content;
    }
    
    public abstract Integer getType();

    @Override
    public Integer getId() {
        return id;
    }
    
    public IdRecord getContent() {
        return content;
    }
    
    public void setContent(IdRecord content) {
        this.content = content;
    }
     
    @Override
    public void readFrom(DataInputStream input) throws IOException {
        id = input.readInt();
        int type = input.readInt();
        
        content = RecordFactory.getInstance().createLayout(type);
        
        content.readFrom(input);
    }
    
    @Override
    public void writeTo(DataOutputStream output) throws IOException {
        // Unboxes id, so an instance made with the no-arg constructor and never read throws
        // NullPointerException here.
        output.writeInt(id);
        // The tag written is the record's getDefault() value, which createLayout must map back to
        // the same record class for a round trip.
        output.writeInt(content.getDefault());
        
        content.writeTo(output);
    }
    
    protected Integer id;
    protected IdRecord content;
}
