package com.mitevik.championshipracing2013;

import android.app.Activity;

class ItemAvailabilityTask extends ThreadBoundValue {
    final GameActivityController controller;
    final ValueMap item;

    ItemAvailabilityTask(GameActivityController gameActivityController, Activity activity, ValueMap valueMap) {
        super(activity);
        this.controller = gameActivityController;
        this.item = valueMap;
    }

    @Override
    public Object compute() {
        return computeValue();
    }

    public Boolean computeValue() {
        if (!this.controller.activityHolder.getSettings().isAvailable(this.item.getCount())) {
            for (Object key : this.item.getKeys()) {
                if (this.controller.activityHolder.getSettings().isValueAvailable(this.item.getValue((Integer) key))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
