package com.mitevik.championshipracing2013;

public enum BillingResult {
    RESULT_OK, RESULT_USER_CANCELED, RESULT_SERVICE_UNAVAILABLE, RESULT_BILLING_UNAVAILABLE, RESULT_ITEM_UNAVAILABLE, RESULT_DEVELOPER_ERROR, RESULT_ERROR;

    public static BillingResult fromCode(int code) {
        BillingResult[] results = valuesCopy();
        BillingResult result;
        if (code >= 0 && code < results.length) {
            result = results[code];
        } else {
            result = RESULT_ERROR;
        }

        return result;
    }

    public static BillingResult fromName(String name) {
        return Enum.valueOf(BillingResult.class, name);
    }

    public static BillingResult[] valuesCopy() {
        return (BillingResult[])values().clone();
    }
}
