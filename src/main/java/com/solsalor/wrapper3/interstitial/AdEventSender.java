/*
 * Reads the stored report retry count and last response message from the host store. It then hands
 * them, with the event details, to a ShowAdRunnable that runs on the host activity's UI thread, so
 * callers on any thread can report ad events.
 */
package com.solsalor.wrapper3.interstitial;

import com.solsalor.wrapper3.WrapperApi;
import com.mitevik.championshipracing2013.ConfigKeys;
import com.mitevik.championshipracing2013.IntPair;
import com.mitevik.championshipracing2013.ResponseMessage;

public class AdEventSender
{
  final WrapperApi host;

  public AdEventSender(WrapperApi host)
  {
    this.host = host;
  }

  public void reportEvent(String placementId, String event, String placement,
      long timestamp)
  {
    int retries = this.host.getStore().get(ConfigKeys.REPORT_RETRIES,
        IntPair.ZERO).getValue();
    String msg = (this.host.getStore()
        .get(ConfigKeys.LAST_RESPONSE, ResponseMessage.EMPTY))
        .getMessage();
    host.getActivity().runOnUiThread(
        new ShowAdRunnable(this, retries, msg, placementId, event, placement,
            timestamp));
  }
}
