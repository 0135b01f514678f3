/*
 * Callback that is handed a settings store through onSettingsReady.
 */
package com.mitevik.championshipracing2013;

public interface SettingsListener {
    void onSettingsReady(MapReader store);
}
