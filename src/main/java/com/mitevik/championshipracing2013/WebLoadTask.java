package com.mitevik.championshipracing2013;

import android.webkit.WebView;

class WebLoadTask implements Runnable {

  final WebViewLoader host;
  private final WebView webView;
  private final String html;

  WebLoadTask(WebViewLoader host, WebView webView, String html) {
    this.host = host;
    this.webView = webView;
    this.html = html;
  }

  @Override
  public void run() {
    host.loadPlainData(webView, html);
  }
}
