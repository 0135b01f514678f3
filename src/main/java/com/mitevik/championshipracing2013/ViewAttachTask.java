package com.mitevik.championshipracing2013;

import android.view.View;

import java.util.Set;

class ViewAttachTask implements Runnable {
    ViewAttachTask(ItemCache cache) {
        this.cache = cache;
    }

    @Override
    public void run() {
        for (Integer key : (Set<Integer>) this.cache.containers.keySet()) {
            ViewContainer container = this.cache.getContainer(key);
            View view = container.getView();
            ItemCache.prepareView(this.cache, container, view);
            if (container instanceof WebViewHolder) {
                // Web views are swapped for the view the cache resolves for them
                view = ItemCache.resolveView(this.cache, ((WebViewHolder) container).getWebView());
            }
            container.getContainer().addView(view);
        }
    }

    final ItemCache cache;
}
