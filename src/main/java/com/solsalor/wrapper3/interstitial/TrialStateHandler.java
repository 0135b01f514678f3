/*
 * Holds one trial state for a host and advances the trial through flags and counters in the host
 * store. resolve picks the start-up state and writes store changes as it goes, onEnter applies the
 * chosen state's entry writes, and exit applies exit writes and always yields a no-state handler.
 * BEGIN_TRIAL_PENDING and AFTER_TRIAL_SHOWN carry results from one start to the next. A
 * before-trial entry sets the pending flag, the next non-first start begins the trial, and a later
 * start shows the after-trial ad.
 */
package com.solsalor.wrapper3.interstitial;

import com.solsalor.wrapper3.WrapperApi;
import com.mitevik.championshipracing2013.MapReader;
import com.mitevik.championshipracing2013.ConfigKeys;
import com.mitevik.championshipracing2013.FlagEntry;
import com.mitevik.championshipracing2013.IntPair;

/**
 * A handler of the trial FSM.
 */
class TrialStateHandler
{

  private final TrialState state;

  private final WrapperApi host;

  private TrialStateHandler(TrialState state, WrapperApi host)
  {
    this.state = state;
    this.host = host;
  }

  /**
   * Determines next trial state on start-up
   */
  static TrialStateHandler resolve(boolean isFirstStart, WrapperApi host)
  {
    MapReader bundleStore = host.getStore();

    int trialCount = bundleStore.get(ConfigKeys.TRIALS_REMAINING, IntPair.ZERO)
        .getValue();
    int maxTrial = bundleStore.get(ConfigKeys.TRIALS_TOTAL, IntPair.ZERO)
        .getValue();

    if (isFirstStart)
    {
      bundleStore.put(new FlagEntry(ConfigKeys.AFTER_TRIAL_SHOWN,
          Boolean.FALSE));

      bundleStore.put(new FlagEntry(ConfigKeys.BEGIN_TRIAL_PENDING,
          Boolean.FALSE));

      // Counts first starts down between trial checks. With TRIALS_TOTAL 3, successive first
      // starts go 0 to 3, 3 to 2 and 2 to 1 with no trial step; then 1 to 0 falls through to the
      // flag checks, and the next start refills to 3.
      if (trialCount == 0 && maxTrial > 0)
      {
        bundleStore.put(new IntPair(ConfigKeys.TRIALS_REMAINING, maxTrial));
        return new TrialStateHandler(TrialState.NO_STATE, host);
      }

      if (trialCount > 0)
      {
        bundleStore.put(
            new IntPair(ConfigKeys.TRIALS_REMAINING, --trialCount));
        if (trialCount > 0)
        {
          return new TrialStateHandler(TrialState.NO_STATE, host);
        }
      }

      if (bundleStore.get(ConfigKeys.BEFORE_TRIAL_ACTIVE, FlagEntry.FALSE_ENTRY)
          .getFlag())
      {
        return new TrialStateHandler(TrialState.BEFORE_FREE_TRIAL_STATE, host);
      }
      else if (bundleStore
          .get(ConfigKeys.TRIAL_AVAILABLE, FlagEntry.FALSE_ENTRY).getFlag())
      {
        // With no before-trial ad due, an available trial is marked so a later non-first start
        // with a zero count resolves to the after-trial ad.
        bundleStore.put(new FlagEntry(ConfigKeys.AFTER_TRIAL_SHOWN,
            Boolean.TRUE));
      }

      return new TrialStateHandler(TrialState.NO_STATE, host);
    }
    else
    {
      // On later starts a pending trial begin wins over the count; otherwise the after-trial ad is
      // offered only when TRIALS_REMAINING is zero or less.
      if (bundleStore.get(ConfigKeys.BEGIN_TRIAL_PENDING, FlagEntry.FALSE_ENTRY)
          .getFlag())
      {
        return new TrialStateHandler(TrialState.BEGIN_FREE_TRIAL_STATE, host);
      }
      else if (trialCount > 0)
      {
        return new TrialStateHandler(TrialState.NO_STATE, host);
      }
      else if (bundleStore.get(ConfigKeys.AFTER_TRIAL_SHOWN,
          FlagEntry.FALSE_ENTRY).getFlag())
      {
        return new TrialStateHandler(TrialState.AFTER_FREE_TRIAL_STATE, host);
      }
      else
      {
        return new TrialStateHandler(TrialState.NO_STATE, host);
      }
    }

  }

  /**
   * Resets all trial-related flags
   */
  static void resetTrialFlags(WrapperApi host)
  {
    MapReader bundleStore = host.getStore();

    bundleStore.put(new FlagEntry(ConfigKeys.AFTER_TRIAL_SHOWN, Boolean.FALSE));
    bundleStore.put(new FlagEntry(ConfigKeys.BEGIN_TRIAL_PENDING,
        Boolean.FALSE));
  }

  /**
   * Returns the current trial state
   */
  TrialState getState()
  {
    return state;
  }

  /**
   * Update trial-related parameters
   */
  void onEnter()
  {

    MapReader bundleStore = host.getStore();

    switch (state)
    {
      case BEFORE_FREE_TRIAL_STATE:
        // Restores the count saved when the trial began, and sets the pending flag so the next
        // non-first start resolves to the begin state.
        final int trialCount = bundleStore.get(ConfigKeys.SAVED_TRIAL_COUNT,
            IntPair.ZERO).getValue();
        bundleStore.put(new IntPair(ConfigKeys.TRIAL_COUNT, trialCount));
        bundleStore.put(new FlagEntry(ConfigKeys.BEGIN_TRIAL_PENDING,
            Boolean.TRUE));
        break;

      case BEGIN_FREE_TRIAL_STATE:
        bundleStore.put(new FlagEntry(ConfigKeys.BEGIN_TRIAL_PENDING,
            Boolean.FALSE));

        if (bundleStore.get(ConfigKeys.TRIAL_AVAILABLE, FlagEntry.FALSE_ENTRY)
            .getFlag())
        {
          bundleStore.put(new FlagEntry(ConfigKeys.AFTER_TRIAL_SHOWN,
              Boolean.TRUE));
        }
        break;

      case AFTER_FREE_TRIAL_STATE:
        bundleStore.put(new FlagEntry(ConfigKeys.AFTER_TRIAL_SHOWN,
            Boolean.FALSE));
        break;

      default:
        break;
    }
  }

  /**
   * Performs exit actions for the current state
   *
   * @return state the next trial state
   */
  TrialStateHandler exit()
  {
    MapReader bundleStore = host.getStore();

    switch (state)
    {
      case BEFORE_FREE_TRIAL_STATE:
        // Even when the before-trial ad could not be shown, an available trial still has its
        // after-trial ad marked.
        if (bundleStore.get(ConfigKeys.TRIAL_AVAILABLE, FlagEntry.FALSE_ENTRY)
            .getFlag())
        {
          bundleStore.put(new FlagEntry(ConfigKeys.AFTER_TRIAL_SHOWN,
              Boolean.TRUE));
        }
        break;
      case AFTER_FREE_TRIAL_STATE:
        // Clearing the flag stops later non-first starts from resolving to the after-trial state
        // again.
        bundleStore.put(new FlagEntry(ConfigKeys.AFTER_TRIAL_SHOWN,
            Boolean.FALSE));
        break;
      default:
        break;
    }
    return new TrialStateHandler(TrialState.NO_STATE, host);
  }

}
