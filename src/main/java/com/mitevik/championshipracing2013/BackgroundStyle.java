/*
 * Two background styles. fromName throws for any name that isn't a constant, and getAll returns a
 * fresh array copy on each call.
 */
package com.mitevik.championshipracing2013;

public enum BackgroundStyle {
    SOLID,
    TRANSPARENT;

    public static BackgroundStyle fromName(String name) {
        return BackgroundStyle.valueOf(BackgroundStyle.class, name);
    }

    public static BackgroundStyle[] getAll() {
        return values().clone();
    }
}
