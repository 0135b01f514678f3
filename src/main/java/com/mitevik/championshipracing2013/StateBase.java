package com.mitevik.championshipracing2013;

/** Whether the store's flow has been stopped, as the store keeps it. */
public abstract class StateBase {
    protected final boolean stopped;

    protected StateBase(MapReader reader) {
        stopped = reader.get(ConfigKeys.STOP_FLAG, FlagEntry.FALSE_ENTRY).getFlag();
    }

    protected StateBase(boolean stopped) {
        this.stopped = stopped;
    }
}
