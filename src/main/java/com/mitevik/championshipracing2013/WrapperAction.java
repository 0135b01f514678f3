/*
 * Action wrapping any StreamedItem. Its stream form is the payload class's registry id as an int,
 * then the payload's own bytes. readFrom reverses this by looking up the class by id and creating
 * it with newInstance, so each registered class needs an accessible no-arg constructor.
 */
package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;

public class WrapperAction extends AbstractAction {
    public WrapperAction() {}

    public WrapperAction(StreamedItem payload) {
        this.payload = payload;
    }

    public WrapperAction(Map<String, String> options) {
    	// Requires a numeric "id"; the bits under mask 0xFF0000 pick the payload: one constant
    	// gives an IntPairRecord whose "value" must also be numeric, the other a ResponseMessage
    	// with "value" as raw text, and any other id leaves payload null.
    	Integer id = Integer.valueOf(options.get("id"));
    	
    	if ((id & 0xFF0000) == 16711680) {
    		Integer value = Integer.valueOf(options.get("value"));
    		
    		payload = new IntPairRecord(id, value);
    	} else if ((id & 0xFF0000) == 655360) {
    		String message = options.get("value");
    		
    		payload = new ResponseMessage(id, message);
    	}
    }

    @Override
    public final Integer getId() {
        return Constants.WRAPPER_ACTION_ID;
    }

    @Override
    public void readFrom(DataInputStream input) throws IOException, IllegalAccessException, InstantiationException {
        int id = input.readInt();
        
        // getClassById must know the id; the new instance then reads the rest of the stream
        // itself.
        payload = (StreamedItem) registry.getClassById(id).newInstance();
        payload.readFrom(input);
    }

    @Override
    public void writeTo(DataOutputStream output) throws IOException {
        int id = registry.getIdByClass(payload.getClass());
        
        output.writeInt(id);
        payload.writeTo(output);
    }
    
    @Override
    public AppVersion getCategory() {
        return AppVersion.V3_0_0;
    }
    
    @Override
    public String toString() {
        return getClass().getSimpleName() + ": " + payload;
    }

    public StreamedItem payload;
    
    /**
     * Shared by all instances, so writeTo and readFrom use the same id mapping.
     */
    private static final TypeRegistry registry = ClassRegistry.getInstance();
}
