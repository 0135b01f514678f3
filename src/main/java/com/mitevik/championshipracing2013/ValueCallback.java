/*
 * Callback interface that is passed a ContextProvider through onValue.
 */
package com.mitevik.championshipracing2013;

public interface ValueCallback {
    void onValue(ContextProvider store);
}
