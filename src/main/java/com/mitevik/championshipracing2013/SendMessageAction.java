package com.mitevik.championshipracing2013;

import com.solsalor.wrapper3.WrapperApi;

import java.util.List;

/** Buys the game by premium SMS: sends the operator's configured message (SessionController). */
public class SendMessageAction extends AbstractRequestHandler {

    @Override
    public List execute(Packet request) {
        new SessionController((WrapperApi) session).start();
        return null;
    }
}
