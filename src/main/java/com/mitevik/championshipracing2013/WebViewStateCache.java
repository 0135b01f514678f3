package com.mitevik.championshipracing2013;

import android.os.Bundle;
import android.webkit.WebView;

import com.solsalor.wrapper3.WrapperApi;

import java.util.HashMap;
import java.util.Map;

/**
 * The state of the store's web views by view-container id: the pages kept while the shown page is built anew
 * (orientation change), and the page loads that their clients report.
 */
public class WebViewStateCache {
    final WrapperApi wrapper;
    final Map<Integer, Bundle> states = new HashMap<Integer, Bundle>();

    public WebViewStateCache(WrapperApi wrapper) {
        this.wrapper = wrapper;
    }

    void save(Integer key, WebView webView) {
        Bundle state = new Bundle();
        webView.saveState(state);
        states.put(key, state);
    }

    boolean restore(int key) {
        return ((Boolean) new WebViewStateRestorer(this, wrapper.getActivity(), key).getValue()).booleanValue();
    }

    // The page of a web view has loaded: it counts as loaded, comes in with its animation, and the page
    // layout is switched in once all of its web views have loaded
    void pageLoaded(Integer key, WebView view) {
        ItemCache cache = wrapper.getPayments().getLayout();
        WebViewHolder holder = cache == null ? null : cache.getWebView(key);
        if (cache != null && key == null) {
            // a remote page's client does not know its container
            for (Object each : cache.webViews.values()) {
                if (((WebViewHolder) each).getWebView() == view) {
                    holder = (WebViewHolder) each;
                }
            }
        }
        if (holder != null && holder.getWebView() == view) {
            holder.setLocked(true);
            if (holder.getListener() != null && holder.getListener().getEnterAnimation() != null) {
                view.startAnimation(holder.getListener().getEnterAnimation());
            }
            holder.setListener(null);
            if (!cache.isVisible() && cache.isReady()) {
                wrapper.getPayments().show2();
            }
        }
    }
}
