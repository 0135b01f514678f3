package com.mitevik.championshipracing2013;

class ExitDelayRunnable implements Runnable {
    final GameViewPresenter owner;

    ExitDelayRunnable(GameViewPresenter gameViewPresenter) {
        this.owner = gameViewPresenter;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(3500);
        } catch (InterruptedException iex) {
        }
        this.owner.flexion.getEventHandler().execute(WrapperEvent.EXIT);
    }
}
