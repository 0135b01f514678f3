package com.mitevik.championshipracing2013;

import java.util.Iterator;
import java.util.Map;

/** Builds the views of a page layout on the UI thread; the presenter shows them once their content has loaded. */
class ViewSwitchRunnable implements Runnable {
    final GameViewPresenter presenter;
    final CompositeRecord layout;

    ViewSwitchRunnable(GameViewPresenter presenter, CompositeRecord layout) {
        this.presenter = presenter;
        this.layout = layout;
    }

    @Override
    public void run() {
        ItemCache old = presenter.view;
        if (presenter.isRunning && old != null) {
            // the shown page is built anew: its web views keep their pages
            for (Iterator it = old.webViews.entrySet().iterator(); it.hasNext();) {
                Map.Entry entry = (Map.Entry) it.next();
                presenter.context.save((Integer) entry.getKey(), ((WebViewHolder) entry.getValue()).getWebView());
            }
        }
        ItemCache cache = new ItemCache(presenter, layout);
        presenter.view = cache;
        cache.root = presenter.flexion.getInterstitials().create(layout);
        new ViewAttachTask(cache).run();
    }
}
