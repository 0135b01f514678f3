package com.vungle.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Vungle ad SDK (com.vungle.sdk.VunglePub), which can't be had here: only the members the wrapper
 * calls. Once initialised it has a video; displayAdvert "plays" it on the main thread by calling the listener as the
 * SDK does from its ad activity: start, the whole video viewed, end. It opens no activity, so the host activity is not
 * paused by it: what the wrapper does after an ad comes on the host's next onResume.
 */
public final class VunglePub {

    public interface EventListener {
        void onVungleAdStart();

        void onVungleAdEnd();

        void onVungleView(double watchedMillis, double totalMillis);
    }

    private static final double VIDEO_MILLIS = 15000;

    private static Context context;
    private static EventListener listener;

    private VunglePub() {
    }

    public static void init(Context context, String appId) {
        VunglePub.context = context;
    }

    public static void setEventListener(EventListener listener) {
        VunglePub.listener = listener;
    }

    public static boolean isVideoAvailable() {
        return context != null;
    }

    public static void displayAdvert() {
        final EventListener played = listener;
        if (played == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                played.onVungleAdStart();
                played.onVungleView(VIDEO_MILLIS, VIDEO_MILLIS);
                played.onVungleAdEnd();
            }
        });
    }

    public static void onPause() {
    }

    public static void onResume() {
    }
}
