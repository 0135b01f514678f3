package com.mitevik.championshipracing2013;

import android.app.Activity;

class ActivityStateLoader extends ThreadBoundValue {

  final GameViewPresenter presenter;

  ActivityStateLoader(GameViewPresenter presenter, Activity activity) {
    super(activity);
    this.presenter = presenter;
  }

  @Override
  public Object compute() {
    return computeValue();
  }

  public ItemCache computeValue() {
    return presenter.view;
  }
}
