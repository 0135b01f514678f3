package com.mitevik.championshipracing2013;

import android.app.Activity;

class LoadCurrentTask extends ThreadBoundValue {
    final GameActivityController owner;

    LoadCurrentTask(GameActivityController owner, Activity activity) {
        super(activity);
        this.owner = owner;
    }

    @Override
    public Object compute() {
        return computeValue();
    }

    public ValueMap computeValue() {
        return new ValueMap((ValueMap) this.owner.cache.peek());
    }
}
