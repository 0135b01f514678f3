package com.mitevik.championshipracing2013;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class ProgressWebView extends WebView {

    private static final int PROGRESS_HEIGHT = 7;
    private static boolean cacheCleared;
    private ProgressBar progressBar;

    public ProgressWebView(Context context) {
        super(context);
        initProgressBar();
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initProgressBar();
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initProgressBar();
    }

    private void initProgressBar() {
        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, PROGRESS_HEIGHT));
        progressBar.setMax(100);
        addView(progressBar);
        progressBar.bringToFront();
    }

    private synchronized void clearCacheOnce() {
        if (!cacheCleared) {
            clearCache(true);
            cacheCleared = true;
        }
    }

    public void showProgress() {
        progressBar.setProgress(0);
        progressBar.setVisibility(VISIBLE);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void hideProgress() {
        progressBar.setProgress(progressBar.getMax());
        progressBar.setVisibility(GONE);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (child == progressBar) {
            if (progressBar.getVisibility() == GONE) {
                return false;
            }
            progressBar.offsetLeftAndRight(
                    getScrollX() - progressBar.getLeft()
            );
            progressBar.offsetTopAndBottom(
                    getScrollY() - progressBar.getTop()
            );
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    public void loadData(String url, String mimeType, String encoding) {
        if (URLUtil.isNetworkUrl(url)) {
            // network URLs are loaded as pages instead of as data
            loadUrl(url);
        } else {
            clearCacheOnce();
            // let WebView load other requests directly
            super.loadData(url, mimeType, encoding);
        }
    }

    @Override
    public void loadUrl(String url) {
        clearCacheOnce();
        super.loadUrl(url);
    }
}
