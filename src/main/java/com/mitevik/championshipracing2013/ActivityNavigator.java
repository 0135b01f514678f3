package com.mitevik.championshipracing2013;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

public class ActivityNavigator implements NavigationControl {
    static final String ACTIVITY_SUFFIX = ".FlexionActivity";
    private final IntentLauncher navigator;
    private final String packageName;
    private final ServiceApi sessionChecker;
    private final PreferenceHolder intentProvider;
    private String target;
    private Activity activity;

    public ActivityNavigator(IntentLauncher navigator, String packageName, ServiceApi sessionChecker, PreferenceHolder intentProvider) {
        this.navigator = navigator;
        this.packageName = packageName;
        this.sessionChecker = sessionChecker;
        this.intentProvider = intentProvider;
    }

    private Intent createIntent() {
        return intentProvider.getValue() != null ?
                navigator.createIntent(intentProvider.getValue()) :
                navigator.createIntent(packageName + ACTIVITY_SUFFIX);
    }

    @Override
    public void launch() {
        if (!sessionChecker.isSessionActive()) {
            Intent intent = navigator.createIntent(target);
            navigator.start(intent);
        }

        finishActivity();
    }

    @Override
    public void attach(Activity activity) {
        this.activity = activity;
        intentProvider.setValue(activity.getComponentName().getClassName());
    }

    @Override
    public void setTarget(String target) {
        this.target = target;
    }

    @Override
    public void finishAll() {
        for (Activity activity : (List<Activity>) sessionChecker.getActivities()) {
            try {
                navigator.finishActivity(activity);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void startFlexion() {
        navigator.start(createIntent());
    }

    @Override
    public void finishActivity() {
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void detach() {
        activity = null;
    }

    @Override
    public void killProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void startNewTask() {
        Intent intent = createIntent();
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        navigator.start(intent);
    }
}
