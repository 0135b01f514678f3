/*
 * ThreadBoundValue tied to an Activity that restores a WebView's saved Bundle for one key, and
 * yields true only when both the web view and its state exist.
 */
package com.mitevik.championshipracing2013;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

class WebViewStateRestorer extends ThreadBoundValue {
	WebViewStateRestorer(WebViewStateCache host, Activity owner, int key) {
		super(owner);
		this.host = host;
		this.key = key;
	}
	
	@Override
	public Object compute() {		
		return computeValue();
	}

	final WebViewStateCache host;
	final int key;

	public Boolean computeValue() {
		WebViewHolder webviewHolder = host.wrapper.getPayments().getLayout().getWebView(key);
		if (webviewHolder != null) {
			WebView webView = webviewHolder.getWebView();
			Bundle state = host.states.get(key);
			
			if (state != null) {
				webView.restoreState(state);
				webView.invalidate();
				return true;
			} else {
				// With a web view but no saved Bundle, null is stored under the key and false is
				// returned; a missing web view returns false without touching the map.
				host.states.put(key, null);
			}
		}
		return false;
	}
}
