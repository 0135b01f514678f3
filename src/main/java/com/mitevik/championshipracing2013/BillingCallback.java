package com.mitevik.championshipracing2013;

import android.app.PendingIntent;
import android.content.Intent;

public interface BillingCallback
{
  void onFlag( boolean flag, String message );

  void onItemResult( RestoreTransactionsTask task, BillingResult action );

  void onPendingIntent( PendingIntent pendingIntent, Intent intent );

  void onResponse( RequestPurchaseTask task, BillingResult action );
}
