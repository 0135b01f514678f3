/*
 * Base for actions sent as Packets: subclasses supply the id and category, and this class holds
 * the ActionDescriptor payload and derives a summary and a display name from them.
 */
package com.mitevik.championshipracing2013;

public abstract class AbstractAction implements Packet {
    
    @Override
    public abstract Integer getId();
    
    @Override
    public abstract AppVersion getCategory();
    
    @Override
    public ActionDescriptor getPayload() {
        return descriptor;
    }
    
    @Override
    public void setPayload(ActionDescriptor payload) {
        this.descriptor = payload;
    }
    
    @Override
    public String getSummary() {
        return "action://" + getId().toString();
    }
    
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
    
    private ActionDescriptor descriptor;
}
