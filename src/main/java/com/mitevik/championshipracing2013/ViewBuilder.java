package com.mitevik.championshipracing2013;

/**
 * The page builder's stage for one-view pages: reload, transition, the single layout and the content of its
 * view, or a view container and its content given as a pair of add(id) calls; the other steps lead on.
 */
public interface ViewBuilder extends Item {
    ViewBuilder getTracker();

    ViewBuilder newTransition();

    ViewBuilder withTransition();

    ViewBuilder getConnectivity();

    ViewBuilder getStorage();

    ViewBuilder asChoicePage();

    ViewBuilder asErrorPage();

    ViewBuilder setScreen(Integer contentId);

    ViewBuilder getView(Integer contentId);

    ViewBuilder getCatalogItem(Integer contentId);

    ViewBuilder withPage(Integer contentId);

    ViewBuilder getDisplayInfo();

    ViewBuilder setReady(boolean reload);

    ViewBuilder add(Integer id);

    RecordSource getRecords();

    TransitionConfig build();

    ViewBuilder getNotifications();

    ViewBuilder getLayouts();

    ViewBuilder getEvents();

    ViewBuilder getNames();

    ViewBuilder getViews();

    ViewBuilder getBuilder();

    ViewBuilder getPromotions();

    ViewBuilder getRewards();

    ViewBuilder getAppId();

    ViewBuilder getCatalog();

    ViewBuilder getOptions();

    ViewBuilder getScreens();

    ViewBuilder getSessions();

    ViewBuilder getDeviceInfo();

    ViewBuilder getEventHandler();

    ViewBuilder getBilling();

    ViewBuilder endOptions();

    ViewBuilder endTarget();

    ViewBuilder params();

    ViewBuilder end();

    ViewBuilder current();

    ViewBuilder withTitle();

    ViewBuilder withText();

    ViewBuilder withButtons();

    ViewBuilder withBackKey();

    ViewBuilder withCloseKey();

    ViewBuilder withScroll();

    ViewBuilder withStyles();

    ViewBuilder withCloseButton();

    ViewBuilder withBackButton();

    ViewBuilder withErrorText();

    ViewBuilder withProgress();

    ViewBuilder withContent();

    ViewBuilder withFooter();

    ViewBuilder withAnimation();

    ViewBuilder done();
}
