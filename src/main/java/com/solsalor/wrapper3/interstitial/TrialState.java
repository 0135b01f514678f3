package com.solsalor.wrapper3.interstitial;

/**
 * Represents the trial state of the application (a simple FSM)
 */
enum TrialState
{
  /**
   * No trial-related state
   */
  NO_STATE,
  /**
   * The trial has not started
   */
  BEFORE_FREE_TRIAL_STATE,
  /**
   * The trial has ended
   */
  AFTER_FREE_TRIAL_STATE,
  /**
   * The trial is beginning
   */
  BEGIN_FREE_TRIAL_STATE;

  /**
   * Takes the exact constant name; any other string, including one in a different case, throws
   * IllegalArgumentException.
   */
  public static TrialState fromName(String state)
  {
    return Enum.valueOf(TrialState.class, state);
  }

  /**
   * Returns a fresh array, so changing it affects no other caller.
   */
  public static TrialState[] valuesCopy()
  {
    return values().clone();
  }

}
