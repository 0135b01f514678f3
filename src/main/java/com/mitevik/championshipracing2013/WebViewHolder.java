/*
 * Wraps a WebView as a ViewContainer, holding its parent group, animation listener, cache flags
 * and a lock flag. It also provides navigation helpers over the WebView's back/forward history.
 */
package com.mitevik.championshipracing2013;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class WebViewHolder implements ViewContainer {

    final WebView webView;
    private ViewGroup parentView;
    private ViewAnimations listener;
    private Integer cacheFlags;
    private boolean locked;

    public WebViewHolder(WebView wv) {
        this.webView = wv;
    }

    @Override
    public View getView() {
        return webView;
    }

    @Override
    public void setContainer(ViewGroup container) {
        this.parentView = container;
    }

    public void setListener(ViewAnimations itemLoader) {
        this.listener = itemLoader;
    }

    public void setCacheFlags(Integer flags) {
        this.cacheFlags = flags;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public ViewGroup getContainer() {
        return parentView;
    }

    public WebView getWebView() {
        return webView;
    }

    public ViewAnimations getListener() {
        return listener;
    }

    public Integer getCacheFlags() {
        return cacheFlags;
    }

    private boolean hasNoCacheFlag() {
        // isLocked() is also true when cacheFlags has the 0x40000000 bit set. Null flags count as
        // unset.
        return cacheFlags != null && (cacheFlags & 0x40000000) != 0;
    }

    public boolean isLocked() {
        return locked || hasNoCacheFlag();
    }

    public void reloadWithCache() {
        // The cache mode is read now and passed to a ReloadTask posted on the view's queue, so the
        // task runs later on the UI thread.
        int mode = webView.getSettings().getCacheMode();
        webView.post(new ReloadTask(this, mode));
    }

    public boolean canNotGoBack() {
        return !webView.canGoBack();
    }

    /**
     * Returns whether it went back, which lets callers handle the back press themselves when there
     * is no history.
     */
    public boolean goBackIfPossible() {
        boolean canGoBack = webView.canGoBack();
        if (canGoBack) {
            webView.goBack();
        }
        return canGoBack;
    }

    public boolean clearBackHistory() {
        // The current index is the number of steps back to the first entry. For example, index 3
        // goes back 3 steps and then clears the history, while index 0 changes nothing and returns
        // false.
        int nrOfSteps = webView.copyBackForwardList().getCurrentIndex();
        boolean nonEmptyHistory = nrOfSteps > 0;
        if (nonEmptyHistory) {
            webView.goBackOrForward(-nrOfSteps);
            webView.clearHistory();
        }
        return nonEmptyHistory;
    }

}
