package com.mitevik.championshipracing2013;

/**
 * Clears the current value of a {@link Controller}.
 */
class ClearFieldTask implements Runnable {

    final Controller controller;

    ClearFieldTask(Controller controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.current = null;
    }

}
