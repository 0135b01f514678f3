package com.mitevik.championshipracing2013;

import android.app.Activity;
import android.content.Intent;

/**
 * Creates intents and starts them through an attached activity.
 */
public interface IntentLauncher {

    /**
     * Creates an intent for the given action.
     *
     * @param action
     * @return
     */
    Intent createIntent(String action);

    /**
     * Finishes the given activity.
     *
     * @param activity
     */
    void finishActivity(Activity activity);

    /**
     * Starts the given intent.
     *
     * @param intent
     *            The description of the activity to start.
     */
    void start(Intent intent);

}
