/*
 * Adapts the static VunglePub API to InterstitialService. configure stores the settings,
 * initializes the SDK and registers a VungleEventListener given this service, the event sender and
 * the placement id. The SDK's single availability check serves every placement, and a missing
 * video is reported through the sender as "NoVideo". So configure must have received a non-null
 * sender before isAdAvailable runs.
 */
package com.solsalor.wrapper3.interstitial;

import android.content.Context;

import com.vungle.sdk.VunglePub;

public class VungleService implements InterstitialService
{
  private static final String TAG = InterstitialService.class.getSimpleName();

  private String appId;

  private String placementId;

  private Context context;

  private AdEventSender eventSender;

  /**
   * showAd writes this just before display; it is volatile so other threads that read it see the
   * latest placement.
   */
  volatile String pendingPlacement;

  @Override
  public void initialize()
  {
    VunglePub.init(context, appId);
  }

  @Override
  public void configure(Context context, String appId, String placementId,
      AdEventSender eventSender)
  {
    this.context = context;
    this.appId = appId;
    this.placementId = placementId;
    this.eventSender = eventSender;

    VunglePub.init(context, appId);
    VunglePub.setEventListener(new VungleEventListener(this, eventSender,
        placementId));
  }

  @Override
  public boolean isAdAvailable(String placement)
  {
    boolean videoAvailable = VunglePub.isVideoAvailable();
    if (!videoAvailable)
    {
      eventSender.reportEvent(placementId, "NoVideo", placement,
          System.currentTimeMillis());
    }
    return videoAvailable;
  }

  @Override
  public void pause()
  {
    VunglePub.onPause();
  }

  @Override
  public void showAd(String placement)
  {
    this.pendingPlacement = placement;
    VunglePub.displayAdvert();
  }

  @Override
  public void resume()
  {
    VunglePub.onResume();
  }

  @Override
  public void destroy()
  {
  }

  @Override
  public boolean isAdvertClass(String className)
  {
    return "com.vungle.sdk.VungleAdvert".equals(className);
  }
}
