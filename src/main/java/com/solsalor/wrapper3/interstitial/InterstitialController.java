/*
 * Decides at start-up which free-trial step applies and carries it out. create gets the state from
 * TrialStateHandler.resolve and checks that an ad is ready for the matching placement; when none
 * is, it falls back through exit() to the no-trial state. processState then runs the state's entry
 * actions and shows the ad or starts the trial. The ad service is one static field shared by all
 * instances and set by start or setService, and most calls dereference it, so start must run
 * first. If create runs before start, isAdReady finds no service and both ad states collapse to no
 * state.
 */
package com.solsalor.wrapper3.interstitial;

import com.solsalor.wrapper3.WrapperApi;
import com.mitevik.championshipracing2013.MapReader;
import com.mitevik.championshipracing2013.ConfigKeys;
import com.mitevik.championshipracing2013.WrapperEvent;
import com.mitevik.championshipracing2013.IntPair;

/**
 * Controls the behavior of trial
 */
public class InterstitialController
{
  private static final String BEFORE_TRIAL_PLACEMENT = "beforeFreeTrial";

  private static final String AFTER_TRIAL_PLACEMENT = "afterFreeTrial";

  /**
   * The interstitial service to be used
   */
  private static InterstitialService service;

  /**
   * The current state of the trial
   */
  private TrialStateHandler trialState = null;

  private final WrapperApi host;

  /**
   * Creates the trial, determines trial state corresponding to the situation
   * where the game has started.
   *
   * @param firstStart
   *          the game has started
   */
  public static InterstitialController create(boolean firstStart, WrapperApi host)
  {
    TrialStateHandler state = TrialStateHandler.resolve(firstStart, host);
    if (state.getState().equals(TrialState.BEFORE_FREE_TRIAL_STATE))
    {
      boolean adReady = waitForAd(BEFORE_TRIAL_PLACEMENT, host);
      if (!adReady)
      {
        state = state.exit();
      }
    }
    else if (state.getState().equals(TrialState.AFTER_FREE_TRIAL_STATE))
    {
      // Unlike the before-trial case, the after-trial ad is checked once, with no waiting.
      boolean adReady = isAdReady(AFTER_TRIAL_PLACEMENT);

      if (!adReady)
      {
        state = state.exit();
      }
    }
    return new InterstitialController(state, host);
  }

  public static void pauseService()
  {
    service.pause();
  }

  /**
   * Starts interstitial service for showing ads
   */
  public static void start(WrapperApi host)
  {
    service = new AlternateInterstitialService(host);
    service.configure(host.getContext(), null, null, null);
  }

  static void setService(InterstitialService service)
  {
    InterstitialController.service = service;
  }

  public static boolean isAdvertClass(String className)
  {
    return service.isAdvertClass(className);
  }

  /**
   * Polls the service until the placement is ready or the retries run out, blocking the calling
   * thread. With WAIT_RETRIES 3 and WAIT_SECONDS 5 it sleeps at most three times for 5 s each; a
   * zero in either setting means a single check with no wait.
   */
  private static boolean waitForAd(String placement, WrapperApi host)
  {
    boolean adReady = isAdReady(placement);
    int retries = host.getStore().get(ConfigKeys.WAIT_RETRIES, IntPair.ZERO)
        .getValue();
    int waitSecs = host.getStore().get(ConfigKeys.WAIT_SECONDS, IntPair.ZERO)
        .getValue();
    while (!adReady && retries * waitSecs > 0)
    {
      // An interrupt only cuts the current sleep short; the loop still counts it as a retry.
      try
      {
        Thread.sleep(waitSecs * 1000);
      }
      catch (InterruptedException e)
      {
      }
      adReady = isAdReady(placement);
      retries--;
    }
    return adReady;
  }

  public static void resumeService()
  {
    service.resume();
  }

  public static void initTrialState(WrapperApi host)
  {
    TrialStateHandler.resetTrialFlags(host);
  }

  private static boolean isAdReady(String placement)
  {
    return service != null && service.isAdAvailable(placement);
  }

  public InterstitialController(TrialStateHandler state, WrapperApi host)
  {
    this.trialState = state;
    this.host = host;
  }

  public static void destroyService()
  {
    service.destroy();
  }

  public boolean isTrialActive()
  {
    return !trialState.getState().equals(TrialState.NO_STATE);
  }

  public void processState()
  {
    // Entry actions run before the switch, so the store is updated before an ad is shown or the
    // trial event fires.
    trialState.onEnter();

    switch (trialState.getState())
    {
      case BEFORE_FREE_TRIAL_STATE:
        service.showAd(BEFORE_TRIAL_PLACEMENT);
        break;

      case BEGIN_FREE_TRIAL_STATE:
        // Moves the live trial count into SAVED_TRIAL_COUNT and zeroes it, so 4 becomes saved 4
        // and live 0; the before-trial state's onEnter copies it back.
        MapReader bundleStore = host.getStore();
        int trialCount = bundleStore
            .get(ConfigKeys.TRIAL_COUNT, IntPair.ZERO).getValue();
        bundleStore.put(new IntPair(ConfigKeys.SAVED_TRIAL_COUNT, trialCount));
        bundleStore.put(new IntPair(ConfigKeys.TRIAL_COUNT, 0));

        host.getEventHandler().execute(WrapperEvent.START_FREE_TRIAL);
        break;

      case AFTER_FREE_TRIAL_STATE:
        service.showAd(AFTER_TRIAL_PLACEMENT);
        break;

      default:
        break;
    }
  }
}
