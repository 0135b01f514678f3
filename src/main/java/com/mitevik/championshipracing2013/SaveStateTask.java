package com.mitevik.championshipracing2013;

import android.os.Bundle;

/** Keeps the current page of a {@link GameActivityController} in the saved state (RestoreStateTask reads it back). */
class SaveStateTask implements Runnable {

    final GameActivityController controller;
    final Bundle bundle;

    SaveStateTask(GameActivityController controller, Bundle bundle) {
        this.controller = controller;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        if (controller.current != null) {
            bundle.putSerializable(GameActivityController.LOG_TAG, controller.current);
        }
    }
}
