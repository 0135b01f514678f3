package com.mitevik.championshipracing2013;

class RecordFactoryHolder {

    public static final RecordFactory INSTANCE = new RecordFactory();

    private RecordFactoryHolder() {
    }
}
