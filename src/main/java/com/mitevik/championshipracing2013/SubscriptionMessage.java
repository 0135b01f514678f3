package com.mitevik.championshipracing2013;

/** Tells the client that the user is subscribed; the text names the subscription. */
public class SubscriptionMessage extends StringPayload {

    @Override
    public Integer getId() {
        return Constants.ACTION_SUBSCRIBE;
    }
}
