/*
 * Receives an Intent when something starts and when it stops.
 */
package com.mitevik.championshipracing2013;

import android.content.Intent;

public interface IntentListener {
    void handleStart(Intent intent);
    void handleStop(Intent intent);
}
