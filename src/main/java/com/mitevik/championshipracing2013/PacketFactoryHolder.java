/*
 * Holds one shared PacketFactory, created at class initialization; the private constructor keeps
 * callers from instantiating it.
 */
package com.mitevik.championshipracing2013;

class PacketFactoryHolder {

    public static final PacketFactory INSTANCE = new PacketFactory();

    private PacketFactoryHolder() {

    }

}
