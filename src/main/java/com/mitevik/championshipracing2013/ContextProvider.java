package com.mitevik.championshipracing2013;

import android.app.Activity;
import android.content.Context;

/** What the wrapper's parts need from their host: the activity, the store, the device and the server. */
public interface ContextProvider {
    Context getContext();

    Activity getActivity();

    /** Held while a message's handler must not run beside the user's input. */
    UiLock getUiLock();

    MapReader getStore();

    StorageAccess getEnvironment();

    ScreenEvent getEvents();

    ResourceLoader getItemStore();
}
