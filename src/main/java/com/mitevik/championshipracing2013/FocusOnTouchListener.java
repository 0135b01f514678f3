package com.mitevik.championshipracing2013;

import android.view.MotionEvent;
import android.view.View;

/** An {@link View.OnTouchListener} that sets focus on a view. */
class FocusOnTouchListener implements View.OnTouchListener {

  final WebViewConfigurator configurator;

  FocusOnTouchListener(WebViewConfigurator configurator) {
    this.configurator = configurator;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_DOWN:
        if (!v.hasFocus()) {
          v.requestFocus();
        }
        break;
    }
    return false;
  }
}
