package com.mitevik.championshipracing2013;

import java.util.concurrent.Semaphore;

/** Computes a ThreadBoundValue on the UI thread and gives the waiting thread its permit back. */
class SemaphoreRunnable implements Runnable {
    final ThreadBoundValue value;
    final Semaphore lock;

    SemaphoreRunnable(ThreadBoundValue value, Semaphore lock) {
        this.value = value;
        this.lock = lock;
    }

    @Override
    public void run() {
        try {
            value.storeValue();
        } finally {
            lock.release();
        }
    }
}
