package com.mitevik.championshipracing2013;

import com.solsalor.wrapper3.WrapperApi;

import java.util.List;

public class RequestHandler2 extends SessionRequestHandler {
    @Override
    public List execute(Request request) {
        ((WrapperApi) this.session).getPurchases().refresh();
        return null;
    }
}
