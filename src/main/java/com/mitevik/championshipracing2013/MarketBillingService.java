package com.mitevik.championshipracing2013;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** Google Play's in-app billing service (version 2), as its AIDL interface IMarketBillingService declares it. */
public interface MarketBillingService extends IInterface {

    Bundle sendBillingRequest(Bundle request) throws RemoteException;
}
