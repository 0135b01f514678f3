/*
 * Web view client that shows progress on a ProgressWebView during loads. Store, market, apk and
 * browser-targeted links go out as a view Intent through the billing object, and other links load
 * in the same view. An error with no earlier history entry runs retryLoad: a shutdown packet, the
 * session flag, a tracker restart and a sequence request, then a BooleanPacket.
 */
package com.mitevik.championshipracing2013;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import com.solsalor.wrapper3.WrapperApi;

public class RetryWebViewClient extends ActionWebViewClient {

	public RetryWebViewClient(WrapperApi gameContext) {
		super(gameContext);
	}
	
	private void retryLoad() {
		
		try {
			
			EmptyPacket shutdown = new EmptyPacket();
			gameContext.getDispatcher().send(shutdown);
			
		} catch (ApiException e1) {
			// doesn't matter
		}
		
		// The BooleanPacket in finally goes out even when setting the flag or sending the sequence
		// request fails; every ApiException is dropped.
		try {
			
			gameContext.getStore().put(new FlagEntry(ConfigKeys.SESSION_FLAG_KEY, true));
			gameContext.getTracker().start();
			
			SequenceIdMessage load = new SequenceIdMessage(ConfigKeys.SEQUENCE_ID);
			gameContext.getDispatcher().send(load);
			
		} catch (ApiException e) {
		} finally {
			try {
				BooleanPacket wait = new BooleanPacket();
				gameContext.getDispatcher().send(wait);				
			} catch (ApiException e2) {
			}
		}
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (view instanceof ProgressWebView) {
			((ProgressWebView) view).hideProgress();
		}
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		if (view instanceof ProgressWebView) {
			((ProgressWebView) view).showProgress();
		}
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		
		view.setVisibility(View.INVISIBLE);
		
		WebBackForwardList list = view.copyBackForwardList();
		// An index of 1 or more means a page sits behind the failed one, so the parent's error
		// handling runs; at index 0 the load is retried instead.
		if (list.getCurrentIndex() >= 1) {
			super.onReceivedError(view, errorCode, description, failingUrl);	
		} else {
			retryLoad();
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		
		if (super.shouldOverrideUrlLoading(view, url)) {
			// no-op
		} else if (url.startsWith("https://play.google.com")
				|| url.startsWith("market://")
				|| url.indexOf(".apk") != -1 
				|| url.indexOf("target=browser") != -1) {
			
			Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			gameContext.getBilling().start(marketIntent);
		} else {
			view.loadUrl(url);
		}
		
		// Returning true in every branch stops the view loading the URL itself, which is why the
		// last branch loads it explicitly.
		return true;
	}
}
