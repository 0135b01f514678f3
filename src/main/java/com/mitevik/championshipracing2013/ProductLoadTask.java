package com.mitevik.championshipracing2013;

import android.app.Activity;

/**
 * Loads a content (its HTML, or a remote page) into the web view of a view container of the page, on the UI
 * thread; returns the container's web view holder (null when the page has no such container).
 */
class ProductLoadTask extends ThreadBoundValue {
    final GameViewPresenter presenter;
    final Integer productId;
    final boolean forceDisplay;
    final ResourceEntry resource;

    ProductLoadTask(GameViewPresenter presenter, Activity activity, Integer productId, boolean forceDisplay,
            ResourceEntry resource) {
        super(activity);
        this.presenter = presenter;
        this.productId = productId;
        this.forceDisplay = forceDisplay;
        this.resource = resource;
    }

    @Override
    public Object compute() {
        ItemCache cache = presenter.view;
        WebViewHolder holder = cache == null ? null : cache.getWebView(productId);
        if (holder != null) {
            holder.setCacheFlags(resource.getId());
            // a page not shown yet is switched in once all its web views have their content; on a shown page
            // new content counts as loaded at once when forced on display, else when the web view has loaded it
            holder.setLocked(forceDisplay || !cache.isVisible());
            if (!presenter.isRunning || !presenter.context.restore(productId.intValue())) {
                presenter.resources.display(holder.getWebView(), resource.getName(), resource.isEnabled());
            }
            if (!cache.isVisible() && cache.isReady()) {
                presenter.show2();
            }
        }
        return holder;
    }
}
