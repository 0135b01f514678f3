/*
 * Key made of a code and a message, compared and hashed on both; it cannot be read from a stream,
 * since readFrom always throws.
 */
package com.mitevik.championshipracing2013;

import java.io.DataInputStream;

final class PairKey extends ResponseMessage {
    PairKey(Integer code, String message) {
        super(code, message);
    }

    @Override
    public void readFrom(DataInputStream input) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public boolean equals(Object another) {
        boolean result = false;
        
        if (another instanceof PairKey) {
            Integer code = ((PairKey) another).getCode();
            String message = ((PairKey) another).getMessage();
            
            result = getCode().equals(code) && getMessage().equals(message);
        }
        
        return result;
    }
    
    @Override
    public int hashCode() {
        // Code 2 with message hash h gives (31 + 2) * 31 + h = 1023 + h; code is unboxed and
        // message dereferenced, so both must be non-null here and in equals.
        int result = 1;
        
        result = 31 * result + getCode();
        result = 31 * result + getMessage().hashCode();
        
        return result;
    }
}
