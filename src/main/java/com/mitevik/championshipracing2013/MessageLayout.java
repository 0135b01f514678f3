package com.mitevik.championshipracing2013;

import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class MessageLayout implements DialogViewSource {
  private final ContextProvider host;
  private final ThemeSettings data;

  private TextView messageView;
  private RelativeLayout rootLayout;
  private LinearLayout contentLayout;
  
  public MessageLayout(ContextProvider host, ThemeSettings data, BackgroundStyle style) {
    this.host = host;
    this.data = data;
  }

  
  @Override
  public View createView(boolean force) {
    if (rootLayout == null || force) {
      contentLayout = new LinearLayout(host.getContext());
      RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(
          RelativeLayout.LayoutParams.WRAP_CONTENT,
          RelativeLayout.LayoutParams.WRAP_CONTENT);
      llp.addRule(RelativeLayout.CENTER_IN_PARENT);
      contentLayout.setLayoutParams(llp);
      contentLayout.setOrientation(LinearLayout.VERTICAL);
      contentLayout.setGravity(Gravity.CENTER);
      
      DisplayMetrics displayMetrics = new DisplayMetrics();
      Display display = host.getActivity().getWindowManager().getDefaultDisplay();
      display.getMetrics(displayMetrics);
  
      ProgressBar pLoader = new ProgressBar(host.getContext());
      LinearLayout.LayoutParams pllp = new LinearLayout.LayoutParams(
          RelativeLayout.LayoutParams.WRAP_CONTENT,
          RelativeLayout.LayoutParams.WRAP_CONTENT);
      pLoader.setLayoutParams(pllp);
      contentLayout.addView(pLoader);
  
      messageView = new TextView(host.getContext());
      LinearLayout.LayoutParams tllp = new LinearLayout.LayoutParams(
          RelativeLayout.LayoutParams.WRAP_CONTENT,
          RelativeLayout.LayoutParams.WRAP_CONTENT);
      messageView.setLayoutParams(tllp);
      messageView.setGravity(Gravity.CENTER);
      messageView.setTypeface(Typeface.DEFAULT_BOLD);
      messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, messageView.getTextSize() + 7);
      contentLayout.addView(messageView);
  
      rootLayout = new RelativeLayout(host.getContext());
      rootLayout.setLayoutParams(new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT));
      rootLayout.addView(contentLayout);
    }

    String label = data.getLabel();
    messageView.setText(label);
    messageView.setTextColor(data.getAccentColor());

    int secondaryColor = data.getSecondaryColor();
    contentLayout.setBackgroundColor(secondaryColor);
    rootLayout.setBackgroundColor(secondaryColor);
    
    return rootLayout;
  }
}
