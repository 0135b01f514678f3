/*
 * Tears down a view tree to drop references: every view loses its listeners and its background's
 * callback, image views lose their drawables, web views are detached and destroyed, and each group
 * is emptied after its children are cleaned. A garbage collection is requested at the end.
 */
package com.mitevik.championshipracing2013;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

public class ViewCleaner {
    /**
     * The root is cleaned but not removed from its parent, and System.gc() is still called when
     * view is null.
     */
    public void clean(View view) {
        if (view != null) {
            try {
                view.setAnimation(null);
            } catch (Throwable e) {
            }

            cleanView(view);

            if (view instanceof ViewGroup)
                cleanChildren((ViewGroup) view);
        }
        
        System.gc();
    }

    private void cleanChildren(ViewGroup viewGroup) {
        // Children are cleaned while still attached and removeAllViews runs after the loop, so
        // getChildCount and the indices stay valid; the recursive call empties nested groups
        // first.
        for (int index = 0; index < viewGroup.getChildCount(); ++index) {
            View child = viewGroup.getChildAt(index);
            cleanView(child);

            if (child instanceof ViewGroup)
                cleanChildren((ViewGroup) child);
        }

        try {
            viewGroup.removeAllViews();
        } catch (Throwable e) {
        }
    }

    private void cleanView(View view) {
        // Each reset has its own try so one failing call does not skip the ones after it.
        try {
            view.setOnClickListener(null);
        } catch (Throwable e) {
        }
        try {
            view.setOnCreateContextMenuListener(null);
        } catch (Throwable e) {
        }
        try {
            view.setOnFocusChangeListener(null);
        } catch (Throwable e) {
        }
        try {
            view.setOnKeyListener(null);
        } catch (Throwable e) {
        }
        try {
            view.setOnLongClickListener(null);
        } catch (Throwable e) {
        }
        try {
            view.setOnClickListener(null);
        } catch (Throwable e) {
        }


        // Clearing the callback drops the background drawable's reference back to the view, for
        // every kind of view.
        Drawable background = view.getBackground();

        if (background != null) {
            background.setCallback(null);
        }

        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;

            Drawable drawable = imageView.getDrawable();

            if (drawable != null) {
                drawable.setCallback(null);
            }

            // Only image views also have their image and background drawables set to null.
            imageView.setImageDrawable(null);
            imageView.setBackgroundDrawable(null);
        }

        if (view instanceof WebView) {
            WebView webView = (WebView) view;

            webView.destroyDrawingCache();

            try {
                // Clients and the touch listener are detached before destroy(); a RuntimeException
                // from any of these is swallowed, while destroyDrawingCache above is outside the
                // try.
                webView.setWebViewClient(null);
                webView.setWebChromeClient(null);
                webView.setOnTouchListener(null);
                webView.destroy();
            } catch (RuntimeException e) {
            }
        }
    }
}
