package com.mitevik.championshipracing2013;

import java.util.Set;

/**
 * The wrapper's key/value store of records; {@link PersistentStore} keeps it encrypted.
 */
public interface MapReader {

    StreamedItem getOrDefault(Integer key, StreamedItem defaultValue);

    StreamedItem lookup(Integer key);

    void put(StreamedItem item);

    void register(Integer key);

    void load() throws PersistenceException;

    void ensureLoaded() throws PersistenceException;

    void save() throws PersistenceException;

    void clearPending();

    Set values();

    FlagEntry getFlagEntry(Integer key);

    FlagEntry getFlagEntry(Integer key, FlagEntry defaultValue);

    IntPair getIntPair(Integer key);

    IntPair getIntPair(Integer key, IntPair defaultValue);

    IntPairRecord getIntPairRecord(Integer key);

    IntPairRecord getIntPairRecord(Integer key, IntPairRecord defaultValue);

    ResponseMessage getResponseMessage(Integer key);

    ResponseMessage getResponseMessage(Integer key, ResponseMessage defaultValue);

    LongConverter getIntLongPair(Integer key);

    LongConverter getIntLongPair(Integer key, LongConverter defaultValue);

    TypedEntry getTypedEntry(Integer key);

    /** Returns the record kept under the key, or the default of the same type. */
    @SuppressWarnings("unchecked")
    default <T extends StreamedItem> T get(Integer key, T defaultValue) {
        return (T) getOrDefault(key, defaultValue);
    }

    default <T extends StreamedItem> T read(Integer key, T defaultValue) {
        return get(key, defaultValue);
    }

    default <T extends StreamedItem> T load(Integer key, T defaultValue) {
        return get(key, defaultValue);
    }
}
