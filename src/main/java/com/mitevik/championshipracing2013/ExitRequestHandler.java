package com.mitevik.championshipracing2013;

import com.solsalor.wrapper3.WrapperApi;
import java.util.List;

public class ExitRequestHandler
extends AbstractRequestHandler {

    @Override
    public List execute(Packet message) {
        try {
            ((WrapperApi) this.session).getStorage().flush();
        } catch (PersistenceException e) {
            ((WrapperApi) this.session).getEventHandler().execute(AppAction.EXIT);
        }
        return null;
    }
}
