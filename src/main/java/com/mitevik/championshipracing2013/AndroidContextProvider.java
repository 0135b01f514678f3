package com.mitevik.championshipracing2013;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.solsalor.util.StringUtil;


/**
 * Holds the activity that the wrapper works in and the parts that live as long as the process: the store,
 * the device and the client of the store server.
 */
public abstract class AndroidContextProvider implements ContextProvider {

    private final UiLock uiLock = new UiLock();
    private Activity activity;
    private AndroidDeviceInfo device;
    private PersistentStore store;
    private ResourceLoader itemStore;
    private Handler handler;

    public synchronized void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public synchronized Activity getActivity() {
        return activity;
    }

    @Override
    public synchronized Context getContext() {
        return activity;
    }

    @Override
    public UiLock getUiLock() {
        return uiLock;
    }

    @Override
    public synchronized AndroidDeviceInfo getEnvironment() {
        if (device == null) {
            device = new AndroidDeviceInfo(activity.getApplicationContext());
        }
        return device;
    }

    @Override
    public ScreenEvent getEvents() {
        return getEnvironment();
    }

    // The shipped memory is opened with the package's name; the private copy also with this device's id.
    @Override
    public synchronized MapReader getStore() {
        if (store == null) {
            String domain = StringUtil.coerceToEmptyIfNull(Settings.Secure.getString(
                    activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            store = new PersistentStore(new MessageSetCodec(), getEnvironment(), activity.getPackageName(), domain);
        }
        return store;
    }

    @Override
    public synchronized ResourceLoader getItemStore() {
        if (itemStore == null) {
            itemStore = new StoreClient(this);
        }
        return itemStore;
    }

    public synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
