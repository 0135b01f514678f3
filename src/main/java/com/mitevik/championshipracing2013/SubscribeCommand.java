package com.mitevik.championshipracing2013;

import java.util.List;

/** Records that the user is subscribed, so that the subscription page is no longer offered (BillingClient). */
public class SubscribeCommand extends AbstractRequestHandler {

    @Override
    public List execute(Packet request) {
        session.getStore().put(new FlagEntry(ConfigKeys.SUBSCRIPTION_FLAG, Boolean.TRUE));
        return null;
    }
}
