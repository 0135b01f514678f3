package com.mitevik.championshipracing2013;

import android.webkit.WebSettings;

class ReloadTask implements Runnable {

  final WebViewHolder holder;
  final int cacheMode;

  ReloadTask(WebViewHolder holder, int cacheMode) {
    this.holder = holder;
    this.cacheMode = cacheMode;
  }

  @Override
  public void run() {
    // reload without cache
    WebSettings settings = holder.webView.getSettings();
    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    holder.webView.loadUrl(holder.webView.getOriginalUrl());
    
    // restore cache mode
    settings.setCacheMode(cacheMode);
  }
}
