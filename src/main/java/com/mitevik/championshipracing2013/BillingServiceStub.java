/*
 * Base for a Binder-side billing service. asInterface gives callers either the in-process
 * implementation or a BillingServiceProxy around a remote binder. onTransact unpacks incoming
 * calls and hands them to sendBillingRequest, which subclasses supply. The constructor registers
 * this object under the interface descriptor, so a later queryLocalInterface with the same string
 * finds it.
 */
package com.mitevik.championshipracing2013;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BillingServiceStub extends Binder implements
        MarketBillingService {
    private static final String DESCRIPTOR = "com.android.vending.billing.IMarketBillingService";
    static final int TRANSACTION_CHECK = 1;

    public static MarketBillingService asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        // The descriptor string must match the one passed to attachInterface, otherwise an
        // in-process caller would get a proxy instead of the object itself.
        IInterface iin = obj
                .queryLocalInterface("com.android.vending.billing.IMarketBillingService");
        if (iin == null || !(iin instanceof MarketBillingService)) {
            return new BillingServiceProxy(obj);
        }
        return (MarketBillingService) iin;
    }

    public BillingServiceStub() {
        attachInterface(this, "com.android.vending.billing.IMarketBillingService");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        Bundle _arg0;
        switch (code) {
            // Case 1 is the same value as TRANSACTION_CHECK.
            case 1:
                data.enforceInterface("com.android.vending.billing.IMarketBillingService");
                // Each Bundle travels behind an int flag: 0 means null and nonzero means a
                // parceled Bundle follows. The reply uses the same scheme after the no-exception
                // header.
                if (data.readInt() != 0) {
                    _arg0 = Bundle.CREATOR.createFromParcel(data);
                } else {
                    _arg0 = null;
                }
                Bundle _result = sendBillingRequest(_arg0);
                reply.writeNoException();
                if (_result != null) {
                    reply.writeInt(1);
                    _result.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            case INTERFACE_TRANSACTION:
                reply.writeString("com.android.vending.billing.IMarketBillingService");
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
