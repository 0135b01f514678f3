package com.mitevik.championshipracing2013;

class PendingRequest {
    final SubscribeCommand owner;
    String label;
    SubscriptionMessage payload;

    PendingRequest(SubscribeCommand subscribeCommand) {
        owner = subscribeCommand;
    }
}
