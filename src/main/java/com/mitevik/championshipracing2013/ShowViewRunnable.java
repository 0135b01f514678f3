package com.mitevik.championshipracing2013;

/** Switches the built page layout in on the UI thread. */
class ShowViewRunnable implements Runnable {
    final GameViewPresenter presenter;

    ShowViewRunnable(GameViewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        if (presenter.view != null && !presenter.view.isVisible()) {
            presenter.showView();
        }
    }
}
