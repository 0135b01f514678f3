/*
 * Prepares a WebView for scripted content: scrollbars overlay the page, JavaScript and automatic
 * image loading are on, zoom is off, and touches go to a FocusOnTouchListener.
 */
package com.mitevik.championshipracing2013;

import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class WebViewConfigurator {

	protected void configureWebView(WebView webView) {
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		
		settings.setLoadsImagesAutomatically(true);
		settings.setSupportZoom(false);
		webView.setOnTouchListener(new FocusOnTouchListener(this));
	}
}
