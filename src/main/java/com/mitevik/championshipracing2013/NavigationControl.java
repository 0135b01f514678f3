package com.mitevik.championshipracing2013;

import android.app.Activity;

/** Moves the user between the launcher and the game's activities. */
public interface NavigationControl {
    /** Starts the game's activity unless a game session is running, then closes the launcher. */
    void launch();

    void attach(Activity activity);

    void setTarget(String target);

    /** Closes every activity of the game. */
    void finishAll();

    void startFlexion();

    void finishActivity();

    void detach();

    void killProcess();

    /** Brings the launcher back to the front. */
    void startNewTask();
}
