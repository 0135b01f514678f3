package com.mitevik.championshipracing2013;

import com.solsalor.wrapper3.WrapperApi;
import com.solsalor.wrapper3.interstitial.InterstitialController;

import java.util.List;

/** Shows the video ad that belongs to the trial's current state, if any. */
public class InterstitialRequestHandler extends AbstractRequestHandler {

    @Override
    public List execute(Packet request) {
        InterstitialController controller = InterstitialController.create(false, (WrapperApi) session);
        if (controller.isTrialActive()) {
            controller.processState();
        }
        return null;
    }
}
