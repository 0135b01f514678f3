package com.mitevik.championshipracing2013;

class InstanceHolder {

    public static final LayoutFactory2 INSTANCE = new LayoutFactory2();

    private InstanceHolder() {
    }
}
