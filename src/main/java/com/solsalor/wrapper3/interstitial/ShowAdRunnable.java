package com.solsalor.wrapper3.interstitial;

import com.mitevik.championshipracing2013.CacheEntryMessage;

class ShowAdRunnable implements Runnable {
    final AdEventSender owner;
    final String category;
    final String action;
    final String label;
    final String placement;
    final int value;
    final long timestamp;
    ShowAdRunnable(AdEventSender owner, int value, String category, String action, String label, String placement, long timestamp) {
        this.owner = owner;
        this.category = category;
        this.action = action;
        this.label = label;
        this.placement = placement;
        this.value = value;
        this.timestamp = timestamp;
    }
    @Override
    public void run() {
        owner.host.getItemStore().store(new CacheEntryMessage(value, category, action, label, placement, timestamp), null);
    }
}
