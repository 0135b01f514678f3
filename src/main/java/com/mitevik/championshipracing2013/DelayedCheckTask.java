package com.mitevik.championshipracing2013;

class DelayedCheckTask implements Runnable {

  final BillingClient client;
  private boolean cancelled;

  DelayedCheckTask(BillingClient client) {
    this.client = client;
    cancelled = false;
  }

  @Override
  public void run() {
    try {
      int delayMs = 1000 * client.intervalSeconds;
      Thread.sleep(delayMs);
    } catch (InterruptedException err) {
      cancelled = true;
    }
    client.timerThread = null;
    if (!cancelled) {
      boolean hasSubscription = client.hasSubscription();
      if (!hasSubscription) {
        try {
          client.sendSubscriptionRequest();
        } catch (ApiException err) {
        } finally {
          client.wrapper.getViewManager().end();
        }
      }
    }
  }
}
