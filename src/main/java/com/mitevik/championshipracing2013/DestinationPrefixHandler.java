package com.mitevik.championshipracing2013;

import java.util.List;

/** Keeps the destination prefix as the setting of the user's operator. */
public class DestinationPrefixHandler extends AbstractRequestHandler {

    @Override
    public List execute(Packet request) {
        String prefix = ((DestinationPrefixMessage) request).prefix;
        session.getStore().put(new ResponseMessage(Constants.PREF_OPERATOR_SETTING, prefix));
        return null;
    }
}
