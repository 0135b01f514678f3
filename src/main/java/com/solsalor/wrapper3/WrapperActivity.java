package com.solsalor.wrapper3;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

import com.solsalor.wrapper3.interstitial.InterstitialController;
import com.mitevik.championshipracing2013.ActivityLifecycleTracker;
import com.mitevik.championshipracing2013.CommandRunner;
import com.mitevik.championshipracing2013.WrapperEvent;

public abstract class WrapperActivity extends Activity implements DialogInterface.OnCancelListener {

    private WrapperApi wrapper;
    private CommandRunner eventHandler;

    public static final boolean showSplash(Activity activity) {
        ensureWrapper(activity);
        return ActivityLifecycleTracker.getInstance().onActivityCreated(activity);
    }

    private void initWrapper() {
        if (wrapper == null) {
            wrapper = WrapperContext.attach(this);
            eventHandler = wrapper.getEventHandler();
        }
    }

    public static final boolean showInterstitial(Activity activity) {
        return ActivityLifecycleTracker.getInstance().onActivityResumed(activity);
    }

    private void setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static final boolean showOffers(Activity activity) {
        return ActivityLifecycleTracker.getInstance().onActivityDestroyed(activity);
    }

    // Calls finish() reflectively and ignores any failure.
    public static final void finishActivity(Activity activity) {
        Method finish;
        try {
            finish = activity.getClass().getMethod("finish");
            finish.invoke(activity);
        } catch (Exception e) {
        }
    }

    protected abstract String getAppKey();

    private static void ensureWrapper(Activity activity) {
        try {
            WrapperContext.getInstance();
        } catch (IllegalStateException e) {
            WrapperContext.attach(activity);
        }
    }

    @Override
    public void onCancel(DialogInterface di) {
        eventHandler.execute(WrapperEvent.EXIT);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        eventHandler.execute(WrapperEvent.CONFIG_CHANGED);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWrapper();
        setupWindow();
        if (savedInstanceState == null) {
            eventHandler.execute(WrapperEvent.CREATE_WRAPPER,this,getAppKey());
        } else {
            eventHandler.execute(WrapperEvent.RECREATE_WRAPPER,savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventHandler.execute(WrapperEvent.DESTROY_WRAPPER);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return eventHandler.execute(WrapperEvent.KEY_PRESSED,keyCode,event);
    }

    @Override
    public void onPause() {
        super.onPause();
        eventHandler.execute(WrapperEvent.PAUSE_WRAPPER);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        eventHandler.execute(WrapperEvent.RESTART_WRAPPER);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        eventHandler.execute(WrapperEvent.RESTORE_WRAPPER_STATE, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        final InterstitialController interstitialController = InterstitialController.create(
                false, wrapper);
        if (interstitialController.isTrialActive()) {
            interstitialController.processState();
        } else {
            eventHandler.execute(WrapperEvent.RESUME_WRAPPER, this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        eventHandler.execute(WrapperEvent.SAVE_WRAPPER_STATE, outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        eventHandler.execute(WrapperEvent.START_WRAPPER);
    }

    @Override
    public void onStop() {
        super.onStop();
        eventHandler.execute(WrapperEvent.STOP_WRAPPER);
    }
}
