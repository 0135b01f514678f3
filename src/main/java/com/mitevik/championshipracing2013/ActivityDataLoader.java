package com.mitevik.championshipracing2013;

import android.app.Activity;

class ActivityDataLoader extends ThreadBoundValue {

  final GameActivityController controller;

  ActivityDataLoader(GameActivityController controller, Activity activity) {
    super(activity);
    this.controller = controller;
  }

  @Override
  public Object compute() {
    return computeValue();
  }

  public ValueMap computeValue() {
    ValueMap cache = (ValueMap) controller.cache.pop();
    return new ValueMap(cache);
  }
}
