package com.mitevik.championshipracing2013;

class InGameExitRunnable implements Runnable {
    final ActivityLifecycleTracker owner;

    InGameExitRunnable(ActivityLifecycleTracker activityLifecycleTracker) {
        this.owner = activityLifecycleTracker;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(200);
        } catch (InterruptedException iex) {
        }
        if (this.owner.activities.isEmpty()) {
            this.owner.wrapper.getEventHandler().execute(WrapperEvent.IN_GAME_EXIT);
        }
    }
}
