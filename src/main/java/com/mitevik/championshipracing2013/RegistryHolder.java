package com.mitevik.championshipracing2013;

/** Holds the one registry of messages, records and steps. */
final class RegistryHolder {
    static final TypeRegistry INSTANCE = new MessageRegistry();

    private RegistryHolder() {
    }

    static TypeRegistry getFactory() {
        return INSTANCE;
    }
}
