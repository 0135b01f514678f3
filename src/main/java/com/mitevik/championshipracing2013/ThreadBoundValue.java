package com.mitevik.championshipracing2013;

import android.app.Activity;
import android.os.Looper;

import java.util.concurrent.Semaphore;

public abstract class ThreadBoundValue {

    private Object value;
    private final Activity activity;
    private boolean computed;

    public abstract Object compute();


    public ThreadBoundValue(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException();
        }
        this.activity = activity;
    }


    private void runOnUi(Activity activity) {
        Semaphore createLock = new Semaphore(1, true);

        awaitPermit(createLock);
        activity.runOnUiThread(new SemaphoreRunnable(this, createLock));
        // Waits until the permit is released again before returning.
        awaitAndRelease(createLock);
    }

    private static void awaitPermit(Semaphore lock) {
        try {

            lock.acquire();
        } catch (InterruptedException e) {

        }
    }

    private static void awaitAndRelease(Semaphore lock) {
        awaitPermit(lock);
        lock.release();
    }


    final void storeValue() {
        value = compute();
    }


    // Computed on the UI thread the first time it is asked for (the subclass has its fields by then)
    public Object getValue() {
        if (!computed) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                storeValue();
            } else {
                runOnUi(activity);
            }
            computed = true;
        }
        return value;
    }
}
