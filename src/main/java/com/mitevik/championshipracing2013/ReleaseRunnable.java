package com.mitevik.championshipracing2013;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

/** Takes the shown page down on the UI thread and frees its views; the next page is built anew. */
class ReleaseRunnable implements Runnable {
    final GameViewPresenter presenter;

    ReleaseRunnable(GameViewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        ItemCache cache = presenter.view;
        if (cache != null) {
            for (Iterator it = new ArrayList(cache.webViews.keySet()).iterator(); it.hasNext();) {
                new CachedItemRemover(cache, (Integer) it.next()).run();
            }
            View root = cache.getView();
            if (root.getParent() instanceof ViewGroup) {
                ((ViewGroup) root.getParent()).removeView(root);
            }
            presenter.errorHandler.clean(root);
            presenter.view = null;
        }
    }
}
