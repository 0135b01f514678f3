package com.mitevik.championshipracing2013;

import com.solsalor.wrapper3.WrapperApi;
import java.util.List;

public class ExitRequestHandler
extends SessionHandler {

    @Override
    public List execute(Message message) {
        try {
            ((WrapperApi) this.session).getStorage().flush();
        } catch (StorageException e) {
            ((WrapperApi) this.session).getEventHandler().execute(AppAction.EXIT);
        }
        return null;
    }
}
