package com.solsalor.wrapper3.interstitial;

import com.vungle.sdk.VunglePub;

class VungleEventListener implements VunglePub.EventListener {
    final VungleService service;
    private final AdEventSender wrapper;
    private final String placement;

    VungleEventListener(VungleService service, AdEventSender wrapper, String placement) {
        this.service = service;
        this.wrapper = wrapper;
        this.placement = placement;
    }

    @Override
    public void onVungleView(double watchedMilis, double totalMilis) {
        double completedPercentage = watchedMilis / totalMilis;
        if (completedPercentage >= 0.80d) {
            wrapper.reportEvent(placement, "Click", service.pendingPlacement, System.currentTimeMillis());
        }
    }

    @Override
    public void onVungleAdStart() {
    }

    @Override
    public void onVungleAdEnd() {
    }
}
