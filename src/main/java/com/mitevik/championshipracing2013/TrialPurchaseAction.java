package com.mitevik.championshipracing2013;

import com.solsalor.wrapper3.WrapperApi;
import com.solsalor.wrapper3.interstitial.InterstitialController;
import java.util.List;

/** Starts the game either as a free trial or as a purchased game. */
public class TrialPurchaseAction extends AbstractRequestHandler {

  @Override
  public List execute(Packet message) {
    EmptyPayload request = (EmptyPayload) message;
    return runTrial(request);
  }
  
  public List runTrial(EmptyPayload request) {
    WrapperApi wrapper = (WrapperApi) session;
    MapReader bundleStore = wrapper.getStore();
    IntPair defaultValue = IntPair.ZERO;
    Integer key = ConfigKeys.TRIAL_PURCHASE_COUNT;
    Integer remaining = bundleStore
      .read(key, defaultValue)
      .getValue();
    boolean started = remaining.intValue() > 0;
    if (started) {
      WrapperApi factory = (WrapperApi) session;
      boolean required = true;
      InterstitialController controller
          = InterstitialController.create(required, factory);
      boolean active = controller.isTrialActive();
      if (active) {
        controller.processState();
      } else {
        WrapperEvent action = WrapperEvent.START_FREE_TRIAL;
        ((WrapperApi) session).getEventHandler().execute(action);
      }
    } else {
      WrapperEvent action = WrapperEvent.START_PURCHASED_GAME;
      ((WrapperApi) session).getEventHandler().execute(action);
    }
    return null;
  }
}
