package com.mitevik.championshipracing2013;

/**
 * Held while the store talks to its server, so that the user's input waits. The thread that holds it may take it
 * again; the work that it started may end on another thread, so any thread may release it.
 */
public final class UiLock {
    private Thread owner;
    private int holds;

    public synchronized void lock() {
        boolean interrupted = false;
        while (owner != null && owner != Thread.currentThread()) {
            try {
                wait();
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        owner = Thread.currentThread();
        holds++;
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public synchronized void unlock() {
        if (owner != null && (owner != Thread.currentThread() || --holds == 0)) {
            owner = null;
            holds = 0;
            notifyAll();
        }
    }
}
