package com.solsalor.wrapper3;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;

import com.mitevik.championshipracing2013.CommandRunner;
import com.mitevik.championshipracing2013.Constants;
import com.mitevik.championshipracing2013.IntPair;
import com.mitevik.championshipracing2013.WrapperEvent;

public final class WIntentService extends IntentService {

    public static final String EXTRA_DELAY = "kiss";
    private static final String CHANNEL_ID = "trial";
    private boolean stopped = false;

    public WIntentService() {
        this(WIntentService.class.getSimpleName());
    }

    public WIntentService(String name) {
        super(name);
    }

    // Sleeps in one-second steps until the time is up or the service was stopped.
    private void waitSeconds(long seconds) {
        final long endTimestamp = System.currentTimeMillis() + (1000 * seconds);
        while (System.currentTimeMillis() < endTimestamp && !stopped) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
        }
    }

    private boolean isTrialExpired() {
        final WrapperApi wrapper = WrapperContext.getInstance();
        final IntPair value = wrapper.getStore().get(Constants.TRIAL_STATE_KEY, IntPair.ZERO);
        return value != null && value.getValue() == 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isTrialExpired()) {
            stopped = true;
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A foreground service shows a notification in a channel from Android 8 on.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getApplicationInfo().loadLabel(getPackageManager()),
                NotificationManager.IMPORTANCE_LOW);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        startForeground(1, new Notification.Builder(this, CHANNEL_ID).build());
        long delay = intent.getIntExtra(EXTRA_DELAY, 0);
        if (delay > 0) {
            waitSeconds(delay);
            if (!stopped) {
                final CommandRunner executor = WrapperContext.getInstance().getEventHandler();
                executor.execute(WrapperEvent.FREE_TRIAL_EXPIRY);
            }
        }
    }
}
