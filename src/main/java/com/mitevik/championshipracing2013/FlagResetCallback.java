package com.mitevik.championshipracing2013;

import android.os.Handler;

import com.solsalor.wrapper3.WrapperApi;

import java.util.List;

/** Takes the store server's answer to a page request (LayoutHandler) and runs its messages on the main thread. */
class FlagResetCallback implements StoreResultCallback {
    private final LayoutHandler manager;
    private final Handler handler;

    FlagResetCallback(LayoutHandler manager, Handler handler) {
        this.manager = manager;
        this.handler = handler;
    }

    @Override
    public void onSuccess(final List results) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                new ActionListHandler((ItemLoader) ((WrapperApi) manager.session).getDispatcher())
                        .onSuccess(results);
            }
        });
    }

    // Without an answer the container stays empty; the page is asked for again when the layout is shown next.
    @Override
    public void onError(ApiException error) {
    }
}
