package com.mitevik.championshipracing2013;

import com.solsalor.wrapper3.interstitial.InterstitialController;

/** The user's session with the store: the token that the server gave, and the ad service around it. */
public class UserSession {
    private final MapReader store;

    public UserSession(MapReader store) {
        this.store = store;
    }

    public String getToken() {
        return store.get(ConfigKeys.TOKEN_KEY, ResponseMessage.EMPTY).getValue();
    }

    public void resume() {
        InterstitialController.resumeService();
    }

    public void stop() {
        InterstitialController.pauseService();
    }
}
