/*
 * Handles an EmptyMessage by creating an InterstitialController from the session. It processes the
 * controller's state when a trial is active and fires START_FREE_TRIAL otherwise, then returns
 * null so there are no follow-ups.
 */
package com.mitevik.championshipracing2013;

import com.solsalor.wrapper3.WrapperApi;
import com.solsalor.wrapper3.interstitial.InterstitialController;

import java.util.List;

public class TrialPurchaseHandler extends AbstractRequestHandler {

    public TrialPurchaseHandler() {}

    @Override
    public List execute(Packet call) {
        // A packet of any other type fails this cast with ClassCastException.
        return handleEmptyMessage((EmptyMessage) call);
    }

    public List handleEmptyMessage(EmptyMessage msg) {
        InterstitialController controller = InterstitialController.create(true, (WrapperApi) session);
        if (controller.isTrialActive()) {
            controller.processState();
        } else {
            ((WrapperApi) session).getEventHandler().execute(WrapperEvent.START_FREE_TRIAL);
        }
        return null;
    }
}
