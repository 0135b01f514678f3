package com.mitevik.championshipracing2013;

/** Runs a chain of steps off the main thread. */
class SaveStateThread extends Thread {
    private final MenuController controller;
    private final int stepId;

    SaveStateThread(MenuController controller, int stepId) {
        this.controller = controller;
        this.stepId = stepId;
    }

    @Override
    public void run() {
        controller.runChain(stepId);
    }
}
