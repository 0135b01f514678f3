package com.mitevik.championshipracing2013;

import android.app.Activity;
import android.os.Looper;

import java.util.concurrent.Semaphore;

public abstract class ThreadBoundValue {

    private Object value;

    public abstract Object compute();


    public ThreadBoundValue(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException();
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            computeValue();
        } else {
            runOnUi(activity);
        }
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


    private void computeValue() {
        value = compute();
    }


    public Object getValue() {
        return value;
    }
}
