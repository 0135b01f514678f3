package com.solsalor.wrapper3;

import android.app.Activity;
import android.os.Handler;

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
import com.mitevik.championshipracing2013.Lifecycle;
import com.mitevik.championshipracing2013.MenuController;
import com.mitevik.championshipracing2013.PlaybackControl;
import com.mitevik.championshipracing2013.Preparable;
import com.mitevik.championshipracing2013.RateLimiter;
import com.mitevik.championshipracing2013.ScreenController;
import com.mitevik.championshipracing2013.ScreenExecutor;
import com.mitevik.championshipracing2013.ShortcodeFilter;
import com.mitevik.championshipracing2013.StateCallbacks;
import com.mitevik.championshipracing2013.ThemeSettings;
import com.mitevik.championshipracing2013.TypeRegistry;
import com.mitevik.championshipracing2013.UserSession;
import com.mitevik.championshipracing2013.ViewHost;

public interface WrapperApi extends StateCallbacks, ContextProvider {

    void setActivity(Activity activity);

    ConfigLookup getSettings();

    ShortcodeFilter getAnalytics();

    String getAppPackage();

    String getAppId();

    ViewHost getHost();

    Lifecycle getViewManager();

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

    ScreenExecutor getDispatcher();

    TypeRegistry getRegistry();

    UserSession getSession();

    Handler getHandler();
}
