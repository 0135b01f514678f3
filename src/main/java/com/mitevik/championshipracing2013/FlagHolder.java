package com.mitevik.championshipracing2013;

/**
 * The global test flag: when enabled, SMS purchases go to the store server's test sender instead of the phone.
 */
public final class FlagHolder {
    private static boolean enabled;

    private FlagHolder() {
    }

    public static boolean getEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
