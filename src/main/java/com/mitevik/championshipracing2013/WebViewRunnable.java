package com.mitevik.championshipracing2013;

import android.webkit.WebView;

/** Gives a web view the focus on the UI thread before its content is loaded. */
class WebViewRunnable implements Runnable {
    final WebViewLoader loader;
    private final WebView webView;

    WebViewRunnable(WebViewLoader loader, WebView webView) {
        this.loader = loader;
        this.webView = webView;
    }

    @Override
    public void run() {
        loader.focusView(webView);
    }
}
