/*
 * Records the screen orientation at prepare() in a static field shared by all instances, and posts
 * it to the event sink. isReady() turns true once the current configuration orientation differs
 * from the one recorded.
 */
package com.mitevik.championshipracing2013;

import android.content.Context;

public class OrientationTracker implements Preparable {

    private static ScreenOrientation lastOrientation;
    private final Context context;
    private final MapReader eventSink;

    public OrientationTracker(Context context, MapReader eventSink) {
        this.context = context;
        this.eventSink = eventSink;
    }

    @Override
    public boolean isReady() {
        // Because the field is static, this stays false until some instance has called prepare()
        // in the process.
        return lastOrientation != null && lastOrientation != getSettings();
    }

    @Override
    public void prepare() {
        lastOrientation = getSettings();
        // Store the current orientation
        eventSink.put(new IntPairRecord(Integer.valueOf(285147139), Integer.valueOf(getSettings().getValue())));
    }

    @Override
    public ScreenOrientation getSettings() {
        return ScreenOrientation.fromValue(context.getResources().getConfiguration().orientation);
    }

}
