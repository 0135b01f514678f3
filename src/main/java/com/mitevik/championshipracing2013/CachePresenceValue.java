/*
 * Tells a thread-bound value whether the outer controller's cache holds anything: compute
 * delegates to computeValue, which yields FALSE for an empty cache and TRUE otherwise.
 */
package com.mitevik.championshipracing2013;

import android.app.Activity;

class CachePresenceValue extends ThreadBoundValue {
    final GameActivityController outer;

    CachePresenceValue(GameActivityController gameActivityController, Activity activity) {
        super(activity);
        outer = gameActivityController;
    }

    @Override
    public Object compute() {
        return computeValue();
    }

    public Boolean computeValue() {
        return (outer.cache.isEmpty()) ? Boolean.FALSE : Boolean.TRUE;
    }
}
