package com.mitevik.championshipracing2013;

import android.app.Activity;

import com.solsalor.wrapper3.WrapperApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the game's activities: asks the wrapper whether each may run, and reports the end of the game
 * when the last one is gone.
 */
public class ActivityLifecycleTracker implements ServiceApi {
    final List activities = new ArrayList();
    final WrapperApi wrapper;

    ActivityLifecycleTracker(WrapperApi wrapper) {
        this.wrapper = wrapper;
    }

    public static ActivityLifecycleTracker getInstance() {
        return (ActivityLifecycleTracker) ServiceHolder.service;
    }

    public boolean onActivityCreated(Activity activity) {
        boolean allowed = wrapper.getEventHandler().execute(WrapperEvent.WRAPPEE_ACTIVITY_CREATED, activity);
        if (allowed) {
            activities.add(activity);
        }
        return allowed;
    }

    public boolean onActivityResumed(Activity activity) {
        return wrapper.getEventHandler().execute(WrapperEvent.WRAPPEE_ACTIVITY_RESUMED, activity);
    }

    public boolean onActivityDestroyed(Activity activity) {
        boolean known = activities.remove(activity);
        if (known && activities.isEmpty()) {
            new Thread(new InGameExitRunnable(this)).start();
        }
        return known;
    }

    @Override
    public boolean isSessionActive() {
        return !activities.isEmpty();
    }

    @Override
    public List getActivities() {
        return new ArrayList(activities);
    }
}
