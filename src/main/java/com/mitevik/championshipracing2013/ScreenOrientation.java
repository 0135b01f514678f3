package com.mitevik.championshipracing2013;

import android.content.res.Configuration;

/** The screen's orientation, valued as Android's configuration values. */
public enum ScreenOrientation {
    PORTRAIT(Configuration.ORIENTATION_PORTRAIT),
    LANDSCAPE(Configuration.ORIENTATION_LANDSCAPE);

    private final int value;

    ScreenOrientation(int value) {
        this.value = value;
    }

    public static ScreenOrientation fromValue(int value) {
        return value == Configuration.ORIENTATION_PORTRAIT ? PORTRAIT : LANDSCAPE;
    }

    public int getValue() {
        return value;
    }

    public ScreenOrientation getOpposite() {
        return this == PORTRAIT ? LANDSCAPE : PORTRAIT;
    }
}
