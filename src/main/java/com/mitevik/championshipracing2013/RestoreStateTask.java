package com.mitevik.championshipracing2013;

import android.os.Bundle;

class RestoreStateTask implements Runnable {

  final GameActivityController controller;
  final Bundle bundle;

  RestoreStateTask(GameActivityController controller, Bundle bundle) {
    this.controller = controller;
    this.bundle = bundle;
  }
  
  @Override
  public void run() {
    ValueMap cache = (ValueMap) bundle.getSerializable("BS_HE");
    if (cache != null) {
      controller.current = cache;
    }
  }
}
