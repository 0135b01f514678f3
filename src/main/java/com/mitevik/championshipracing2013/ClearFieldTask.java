package com.mitevik.championshipracing2013;

/**
 * Clears the current value of a {@link GameActivityController}.
 */
class ClearFieldTask implements Runnable {

    final GameActivityController controller;

    ClearFieldTask(GameActivityController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // Drops the controller's current value, so later reads of current see null.
        controller.current = null;
    }

}
