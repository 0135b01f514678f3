package com.mitevik.championshipracing2013;

class InstanceHolder {

    public static final RecordFactory INSTANCE = new RecordFactory();

    private InstanceHolder() {
    }
}
