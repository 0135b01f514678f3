package com.solsalor.wrapper3;

import com.mitevik.championshipracing2013.PlaybackControl;
import com.mitevik.championshipracing2013.AssetInstaller;
import com.mitevik.championshipracing2013.BillingCallback2;
import com.mitevik.championshipracing2013.BillingClient;
import com.mitevik.championshipracing2013.CommandRunner;
import com.mitevik.championshipracing2013.ConfigLookup;
import com.mitevik.championshipracing2013.ContextProvider;
import com.mitevik.championshipracing2013.DisplayInfo;
import com.mitevik.championshipracing2013.HandlerRegistry;
import com.mitevik.championshipracing2013.IntentLauncher;
import com.mitevik.championshipracing2013.IntentListener;
import com.mitevik.championshipracing2013.LayoutFactory;
import com.mitevik.championshipracing2013.MenuController;
import com.mitevik.championshipracing2013.Preparable;
import com.mitevik.championshipracing2013.RateLimiter;
import com.mitevik.championshipracing2013.ScreenController;
import com.mitevik.championshipracing2013.ShortcodeFilter;
import com.mitevik.championshipracing2013.StateCallbacks;
import com.mitevik.championshipracing2013.ThemeSettings;

public interface WrapperApi extends StateCallbacks, ContextProvider {

    ConfigLookup getSettings();

    ShortcodeFilter getAnalytics();

    String getAppId();

    IntentLauncher getBilling();

    IntentListener getLicense();

    MenuController getPurchases();

    AssetInstaller getConnectivity();

    BillingCallback2 getStorage();

    BillingClient getNotifications();

    CommandRunner getEventHandler();

    Preparable getDeviceInfo();

    PlaybackControl getTracker();

    ScreenController getPayments();

    LayoutFactory getInterstitials();

    DisplayInfo getDisplayInfo();

    HandlerRegistry getIdentity();

    ThemeSettings getSocial();

    RateLimiter getClock();
}
