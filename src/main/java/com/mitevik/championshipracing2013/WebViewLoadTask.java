package com.mitevik.championshipracing2013;

import android.webkit.WebView;

class WebViewLoadTask implements Runnable {

    final WebViewLoader owner;

    private final WebView webView;

    private final String url;


    WebViewLoadTask(WebViewLoader webViewLoader, WebView webView, String url) {
        this.owner = webViewLoader;
        this.webView = webView;
        this.url = url;
    }

    @Override
    public void run() {
        this.owner.loadWithBaseUrl(this.webView, this.url);
    }
}
