package com.mitevik.championshipracing2013;

public enum ProductHeader {
    X_ACC_PRODUCT_VERSION("X-ACC-ANDROID-WRAPPER-CLIENT-VERSION"),
    X_ACC_PRODUCT_TYPE("X-ACC-PRODUCT-TYPE");

    private String headerName;

    private ProductHeader(String headerName) {
        this.headerName = headerName;
    }

    public static ProductHeader fromName(String status) {
        return Enum.valueOf(ProductHeader.class, status);
    }

    public static final ProductHeader[] valuesCopy() {
        return values().clone();
    }

    public String getHeaderName() {
        return this.headerName;
    }
}
