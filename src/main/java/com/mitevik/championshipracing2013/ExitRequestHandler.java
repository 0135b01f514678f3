/*
 * Saves the session's store and fires WrapperEvent.EXIT only if saving throws
 * PersistenceException; it returns null either way.
 */
package com.mitevik.championshipracing2013;

import com.solsalor.wrapper3.WrapperApi;
import java.util.List;

public class ExitRequestHandler
extends AbstractRequestHandler {

    @Override
    public List execute(Packet message) {
        try {
            ((WrapperApi) this.session).getStore().save();
        } catch (PersistenceException e) {
            ((WrapperApi) this.session).getEventHandler().execute(WrapperEvent.EXIT);
        }
        return null;
    }
}
