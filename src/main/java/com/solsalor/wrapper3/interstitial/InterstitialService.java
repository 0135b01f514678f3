/*
 * Contract for an interstitial ad provider: placements are named by strings, configure supplies
 * context and ids, and pause, resume and destroy follow the host lifecycle.
 */
package com.solsalor.wrapper3.interstitial;

import android.content.Context;

public interface InterstitialService
{

  public boolean isAdAvailable(String placement);

  public void showAd(String placement);

  public void pause();

  public void resume();

  public void destroy();

  public boolean isAdvertClass(String className);

  public void initialize();

  public void configure(Context context, String appId, String placementId,
      AdEventSender eventSender);

}
