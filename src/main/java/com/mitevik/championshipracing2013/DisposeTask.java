package com.mitevik.championshipracing2013;

class DisposeTask implements Runnable {
    final GameActivityController owner;

    DisposeTask(final GameActivityController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.current = null;
        owner.cache.clear();
    }
}
