package com.mitevik.championshipracing2013;

class InstanceHolder2 {

    public static final PacketFactory INSTANCE = new PacketFactory();

    private InstanceHolder2() {

    }

}
