package com.mitevik.championshipracing2013;

public enum BillingError {
    NETWORK_ERROR,
    AUTH_ERROR,
    BILLING_NOT_AVAILABLE;

    public static BillingError byName(String name) {
        return Enum.valueOf(BillingError.class, name);
    }

    public static final BillingError[] copyValues() {
        return (BillingError[]) values().clone();
    }
}
