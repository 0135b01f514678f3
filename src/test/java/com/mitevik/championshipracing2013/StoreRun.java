package com.mitevik.championshipracing2013;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;
import android.webkit.WebView;

import com.android.vending.billing.GooglePlayBillingService;
import com.solsalor.wrapper3.WrapperContext;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The launcher run against the stand-in store server, as a phone would start it; for the wrapper's tests. */
final class StoreRun {
    final StoreServer server;
    final Application app = RuntimeEnvironment.getApplication();
    ActivityController<FlexionActivity> launcher;

    StoreRun(int trialSeconds) throws Exception {
        server = new StoreServer(0, trialSeconds);
        server.start();
        putInAppStore(new ResponseMessage(Constants.SERVER_URL, server.getUrl()));
    }

    // Puts a record into the app's files, through the store made anew from them as the wrapper makes it.
    static void putInAppStore(StreamedItem record) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String id = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        PersistentStore store = StoreFileTest.store(id == null ? "" : id);
        store.load();
        store.put(record);
        store.save();
    }

    GooglePlayBillingService bindGooglePlay() {
        GooglePlayBillingService play = new GooglePlayBillingService(app);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.MarketBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "MarketBillingService"), play);
        return play;
    }

    StoreRun launch() throws Exception {
        launcher = Robolectric.buildActivity(FlexionActivity.class).setup();
        until(() -> html(Constants.VIEW_MAIN) != null);
        return this;
    }

    static com.solsalor.wrapper3.WrapperApi wrapper() {
        return WrapperContext.getInstance();
    }

    static MapReader store() {
        return wrapper().getStore();
    }

    static String html(Integer view) {
        ItemCache cache = wrapper().getPayments().getLayout();
        WebViewHolder holder = cache == null ? null : cache.getWebView(view);
        if (holder == null || shadowOf(holder.getWebView()).getLastLoadDataWithBaseURL() == null) {
            return null;
        }
        return shadowOf(holder.getWebView()).getLastLoadDataWithBaseURL().data;
    }

    // A tap on a link of the store page.
    static void follow(String url) {
        WebView view = wrapper().getPayments().getLayout().getWebView(Constants.VIEW_MAIN).getWebView();
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
    }

    static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!Boolean.TRUE.equals(condition.call())) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    Intent nextActivity() {
        return shadowOf(app).getNextStartedActivity();
    }

    void stop() {
        server.stop();
    }
}
