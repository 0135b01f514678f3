package com.mitevik.championshipracing2013;

import com.solsalor.wrapper3.WrapperApi;

import java.util.List;

public class LoadHtmlCommand extends AbstractRequestHandler {

    public List execute(ResourcePayload request) {
        WrapperApi statefulSession = (WrapperApi) session;
        statefulSession.getPayments().createView(request.id, request.body, false);
        return null;
    }

    @Override
    public List execute(Packet obj) {
        return execute((ResourcePayload) obj);
    }
}
