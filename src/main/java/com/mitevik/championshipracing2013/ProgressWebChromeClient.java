package com.mitevik.championshipracing2013;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A {@link WebChromeClient} handling progress changes.
 */
public class ProgressWebChromeClient extends WebChromeClient {
  
  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    super.onProgressChanged(view, newProgress);
    
    if (view instanceof ProgressWebView) {
      ((ProgressWebView) view).setProgress(newProgress);
    }
  }
}
