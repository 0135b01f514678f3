package com.mitevik.championshipracing2013;

public enum PaymentProvider {
    UNKNOWN("unknown"),
    AUSTRALIA("nokia"),
    GOOGLE("google"),
    FORTUMO("fortumo");

    private String code;

    PaymentProvider(String code) {
        this.code = code;
    }

    public static PaymentProvider parse(String string) {
        return Enum.valueOf(PaymentProvider.class, string);
    }

    public static final PaymentProvider[] getAll() {
        return (PaymentProvider[]) values().clone();
    }

    public static PaymentProvider fromCode(String code) {
        PaymentProvider[] values = getAll();
        int length = values.length;
        for (int i = 0; i < length; i++) {
            PaymentProvider provider = values[i];
            if (provider.code.equals(code)) {
                return provider;
            }
        }
        return UNKNOWN;
    }

    public String getCode() {
        return this.code;
    }
}
