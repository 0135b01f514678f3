/*
 * A background task that sends a SyncRecordMessage every five seconds until the stored
 * sync-confirmed value is nonzero or owner.retryCount attempts have run. If no confirmation
 * arrives, it stores a trial grant of 3600. It then either processes the interstitial controller's
 * state, when a trial is active, or fires START_FREE_TRIAL. After that it unlocks the UI lock.
 */
package com.mitevik.championshipracing2013;

import com.solsalor.wrapper3.interstitial.InterstitialController;

class TrialPollTask implements Runnable {
    final BillingClient owner;
    final int requestId;
    final String token;
    final Integer limit;
    final MapReader wrapper;

    TrialPollTask(BillingClient owner, int requestId, String token,
        Integer limit, MapReader wrapper) {
        this.owner = owner;
        this.requestId = requestId;
        this.token = token;
        this.limit = limit;
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        int count = 0;
        int checkForCompletion = 0;
        try {
            do {
                // The sleep comes before each send, so the first request goes out after 5 s. With
                // retryCount 3 there are three sends over at least 15 s, and because this is a
                // do-while, a retryCount of 0 still sends once.
                Thread.sleep(5000L);
                ++count;
                SyncRecordMessage req = new SyncRecordMessage(Integer.valueOf(requestId),
                    Integer.valueOf(count), Integer.valueOf(owner.retryCount), token, limit);
                req.setCount(5);
                try {
                    // A failed send is ignored, and the confirmation is read anyway.
                    owner.wrapper.getDispatcher().send(req);
                } catch (ApiException e) {}
                // Did server finish processing request?
                checkForCompletion =
                    wrapper.get(Constants.KEY_SYNC_CONFIRMED, IntPair.ZERO).getValue();
            } while (checkForCompletion == 0 && count < owner.retryCount);
        } catch (Exception e) {}
        // Did we time out or fail to get confirmation from server?
        if (checkForCompletion == 0) {
            // Grant trial access
            owner.wrapper.getStore().put(
                new IntPair(Constants.KEY_TRIAL_GRANT, Integer.valueOf(3600)));

            InterstitialController controller = InterstitialController.create(true, owner.wrapper);
            if (controller.isTrialActive()) {
                controller.processState();
            } else {
                owner.wrapper.getEventHandler().execute(WrapperEvent.START_FREE_TRIAL);
            }
        }
        owner.wrapper.getUiLock().unlock();
    }
}
