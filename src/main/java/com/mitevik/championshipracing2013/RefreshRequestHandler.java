package com.mitevik.championshipracing2013;

import com.solsalor.wrapper3.WrapperApi;

import java.util.List;

public class RefreshRequestHandler extends AbstractRequestHandler {
    @Override
    public List execute(Packet request) {
        ((WrapperApi) this.session).getPurchases().runAction(Constants.STEP_REFRESH.intValue());
        return null;
    }
}
