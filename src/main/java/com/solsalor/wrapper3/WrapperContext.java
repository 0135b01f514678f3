package com.solsalor.wrapper3;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.solsalor.util.StringUtil;
import com.mitevik.championshipracing2013.PlaybackControl;
import com.mitevik.championshipracing2013.ActivityFilter;
import com.mitevik.championshipracing2013.ActivityLauncher;
import com.mitevik.championshipracing2013.ActivityLifecycleTracker;
import com.mitevik.championshipracing2013.ActivityNavigator;
import com.mitevik.championshipracing2013.AndroidContextProvider;
import com.mitevik.championshipracing2013.AppInfo;
import com.mitevik.championshipracing2013.AssetInstaller;
import com.mitevik.championshipracing2013.UserSession;
import com.mitevik.championshipracing2013.TypeRegistry;
import com.mitevik.championshipracing2013.ScreenExecutor;
import com.mitevik.championshipracing2013.ClassRegistry;
import com.mitevik.championshipracing2013.BatchRequestHandler;
import com.mitevik.championshipracing2013.BackgroundStyle;
import com.mitevik.championshipracing2013.BillingCallback2;
import com.mitevik.championshipracing2013.BillingClient;
import com.mitevik.championshipracing2013.CommandRunner;
import com.mitevik.championshipracing2013.ConfigLookup;
import com.mitevik.championshipracing2013.DisplayInfo;
import com.mitevik.championshipracing2013.FlagHolder;
import com.mitevik.championshipracing2013.GameActivityController;
import com.mitevik.championshipracing2013.GameViewPresenter;
import com.mitevik.championshipracing2013.HandlerRegistry;
import com.mitevik.championshipracing2013.IntentLauncher;
import com.mitevik.championshipracing2013.IntentListener;
import com.mitevik.championshipracing2013.LayoutFactory;
import com.mitevik.championshipracing2013.Lifecycle;
import com.mitevik.championshipracing2013.LifecycleWrapper;
import com.mitevik.championshipracing2013.LinearLayoutBuilder;
import com.mitevik.championshipracing2013.MenuController;
import com.mitevik.championshipracing2013.OrientationTracker;
import com.mitevik.championshipracing2013.PackageNameResolver;
import com.mitevik.championshipracing2013.PathResolver;
import com.mitevik.championshipracing2013.Preparable;
import com.mitevik.championshipracing2013.PreferenceHolder;
import com.mitevik.championshipracing2013.RateLimiter;
import com.mitevik.championshipracing2013.RelativeLayoutBuilder;
import com.mitevik.championshipracing2013.Resolver;
import com.mitevik.championshipracing2013.ResourceResolver;
import com.mitevik.championshipracing2013.ScreenController;
import com.mitevik.championshipracing2013.ServiceIntentLauncher;
import com.mitevik.championshipracing2013.ShortcodeFilter;
import com.mitevik.championshipracing2013.SmsSender;
import com.mitevik.championshipracing2013.SmsTestSender;
import com.mitevik.championshipracing2013.StateCallbacks;
import com.mitevik.championshipracing2013.ThemeSettings;
import com.mitevik.championshipracing2013.TrialTimer;
import com.mitevik.championshipracing2013.MessageLayout;
import com.mitevik.championshipracing2013.UiHost;
import com.mitevik.championshipracing2013.LoadingDialog;
import com.mitevik.championshipracing2013.UiProxyHandler;
import com.mitevik.championshipracing2013.ViewCleaner;
import com.mitevik.championshipracing2013.ViewHost;
import com.mitevik.championshipracing2013.WebViewFactory;
import com.mitevik.championshipracing2013.WebViewLoader;
import com.mitevik.championshipracing2013.WebViewStateCache;

public class WrapperContext extends AndroidContextProvider implements WrapperApi {

    private static WrapperContext instance;

    private ConfigLookup settings;
    private ShortcodeFilter analytics;
    private UiHost uiHost;
    private String appId;
    private Lifecycle viewManager;
    private IntentLauncher billing;
    private IntentListener license;
    private MenuController purchases;
    private AssetInstaller network;
    private SmsSender fallbackStorage;
    private SmsTestSender storage2;
    private BillingClient notifications;
    private CommandRunner eventHandler;
    private Preparable deviceInfo2;
    private PlaybackControl tracker;
    private ScreenController payments;
    private LayoutFactory interstitials;
    private DisplayInfo screenInfo;
    private HandlerRegistry identity;
    private ThemeSettings social;
    private RateLimiter clock;
    private ScreenExecutor dispatcher;
    private UserSession session;

    private WrapperContext(Activity activity) {
        setActivity(activity);
    }

    public static synchronized WrapperApi getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Wrapper context does not exist!");
        }
        return instance;
    }

    public static synchronized WrapperApi attach(Activity activity) {
        if (instance != null) {
            instance.setActivity(activity);
        } else {
            instance = new WrapperContext(activity);
        }
        return instance;
    }

    @Override
    public synchronized ConfigLookup getSettings() {
        if (settings == null) {
            settings = new ConfigLookup(getStore());
        }
        return settings;
    }

    @Override
    public ShortcodeFilter getAnalytics() {
        if (analytics == null) {
            analytics = new ActivityFilter(this);
        }
        return analytics;
    }

    public synchronized UiHost getUiHost() {
        if (uiHost == null) {
            uiHost = new UiHost(this);
        }
        return uiHost;
    }

    @Override
    public void saveState(Bundle savedInstanceState) {
        StateCallbacks contextState = (StateCallbacks) getStore();
        contextState.saveState(savedInstanceState);
        getTracker().saveState(savedInstanceState);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        StateCallbacks contextState = (StateCallbacks) getStore();
        contextState.restoreState(savedInstanceState);
        getTracker().restoreState(savedInstanceState);
    }

    @Override
    public synchronized String getAppPackage() {
        return PackageNameResolver.resolve(getContext().getPackageName());
    }

    @Override
    public synchronized String getAppId() {
        if (StringUtil.isEmpty(appId)) {
            appId = AppInfo.getAppLabel(getContext());
        }
        return appId;
    }

    @Override
    public ViewHost getHost() {
        return getUiHost();
    }

    @Override
    public synchronized Lifecycle getViewManager() {
        if (viewManager == null) {
            viewManager = (Lifecycle) UiProxyHandler.createProxy(
                    new LoadingDialog(this, new MessageLayout(this, getSocial(), BackgroundStyle.SOLID)),
                    Lifecycle.class, this);
        }
        return viewManager;
    }

    @Override
    public synchronized IntentLauncher getBilling() {
        if (billing == null) {
            billing = (IntentLauncher) UiProxyHandler.createProxy(new ActivityLauncher(this), IntentLauncher.class, this);
        }
        return billing;
    }

    @Override
    public IntentListener getLicense() {
        if (license == null) {
            license = new ServiceIntentLauncher(this);
        }
        return license;
    }

    @Override
    public synchronized MenuController getPurchases() {
        if (purchases == null) {
            purchases = new MenuController(this, new TrialTimer(this));
        }
        return purchases;
    }

    @Override
    public synchronized AssetInstaller getConnectivity() {
        if (network == null) {
            network = new AssetInstaller(getContext(), getEnvironment());
        }
        return network;
    }

    // The global flag selects which implementation is handed out.
    @Override
    public synchronized BillingCallback2 getStorage() {
        final BillingCallback2 result;
        if (FlagHolder.getEnabled()) {
            if (storage2 == null) {
                storage2 = new SmsTestSender();
            }
            result = storage2;
        } else {
            if (fallbackStorage == null) {
                fallbackStorage = new SmsSender();
            }
            result = fallbackStorage;
        }
        return result;
    }

    @Override
    public synchronized BillingClient getNotifications() {
        if (notifications == null) {
            notifications = new BillingClient(this);
        }
        return notifications;
    }

    @Override
    public synchronized CommandRunner getEventHandler() {
        if (eventHandler == null) {
            final ActivityNavigator notificationFactory = new ActivityNavigator(
                    getBilling(), getAppPackage(), ActivityLifecycleTracker.getInstance(), new PreferenceHolder(getStore()));
            eventHandler = new LifecycleWrapper(this, notificationFactory,
                    new TrialTimer(this));
        }
        return eventHandler;
    }

    @Override
    public synchronized Preparable getDeviceInfo() {
        if (deviceInfo2 == null) {
            deviceInfo2 = new OrientationTracker(getContext(), getStore());
        }
        return deviceInfo2;
    }

    @Override
    public synchronized PlaybackControl getTracker() {
        if (tracker == null) {
            tracker = new GameActivityController(this);
        }
        return tracker;
    }

    @Override
    public synchronized ScreenController getPayments() {
        if (payments == null) {
            payments = new GameViewPresenter(this,
                    new WebViewStateCache(this), new WebViewLoader(this), new ViewCleaner());
        }
        return payments;
    }

    @Override
    public synchronized LayoutFactory getInterstitials() {
        if (interstitials == null) {
            final Resolver linearBuilder = (Resolver) UiProxyHandler.createProxy(
                    new LinearLayoutBuilder(this), Resolver.class, this);
            final Resolver relativeBuilder = (Resolver) UiProxyHandler.createProxy(
                    new RelativeLayoutBuilder(this), Resolver.class, this);
            final PathResolver webViewFactory = (PathResolver) UiProxyHandler.createProxy(
                    new WebViewFactory(this), PathResolver.class, this);
            final PathResolver resourceFactory = (PathResolver) UiProxyHandler.createProxy(
                    new ResourceResolver(this), PathResolver.class, this);
            interstitials = new LayoutFactory(linearBuilder, relativeBuilder,
                    webViewFactory, resourceFactory);
        }
        return interstitials;
    }

    @Override
    public synchronized DisplayInfo getDisplayInfo() {
        if (screenInfo == null) {
            final DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
            screenInfo = new DisplayInfo(metrics);
        }
        return screenInfo;
    }

    @Override
    public synchronized HandlerRegistry getIdentity() {
        if (identity == null) {
            identity = new HandlerRegistry();
        }
        return identity;
    }

    @Override
    public synchronized ThemeSettings getSocial() {
        if (social == null) {
            social = new ThemeSettings(getStore());
        }
        return social;
    }

    @Override
    public synchronized RateLimiter getClock() {
        if (clock == null) {
            clock = new RateLimiter();
        }
        return clock;
    }

    @Override
    public synchronized ScreenExecutor getDispatcher() {
        if (dispatcher == null) {
            dispatcher = new BatchRequestHandler(this);
        }
        return dispatcher;
    }

    @Override
    public TypeRegistry getRegistry() {
        return ClassRegistry.getInstance();
    }

    @Override
    public synchronized UserSession getSession() {
        if (session == null) {
            session = new UserSession(getStore());
        }
        return session;
    }
}
