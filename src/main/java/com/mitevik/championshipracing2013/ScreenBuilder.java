package com.mitevik.championshipracing2013;

/** The first stage of the page builder (ServiceFactory.createService()). */
public interface ScreenBuilder {
    LayoutSource withReload();

    StoreProvider withoutReload();

    ViewBuilder getInterstitials();

    ViewBuilder withHeader();

    ViewBuilder withBackground();

    ScreenBuilder withInterstitials();

    ScreenBuilder withTracker();

    ScreenBuilder withNotifications();

    ScreenBuilder withConnectivity();

    ScreenBuilder withAppId();

    ScreenBuilder withClock();

    ScreenBuilder withEventHandler();

    ScreenBuilder withDeviceInfo();

    ScreenBuilder withDefaults();

    ScreenBuilder withSetting(Integer contentId);

    TransitionConfig configure();
}
