package com.mitevik.championshipracing2013;

public class StateFlags extends StateBase {
    protected final boolean allowed;
    protected final boolean locked;

    private final boolean active;
    private final boolean pending;
    private final boolean paused;

    public StateFlags(final MapReader reader) {
        super(reader);
        allowed = reader.get(Constants.ALLOWED, FlagEntry.TRUE_ENTRY).getFlag();
        locked = false;
        active = reader.get(Constants.ACTIVE, FlagEntry.FALSE_ENTRY).getFlag();
        pending = reader.get(Constants.PENDING, FlagEntry.FALSE_ENTRY).getFlag();
        paused = reader.get(Constants.PAUSED, FlagEntry.FALSE_ENTRY).getFlag();
    }

    public StateFlags(final boolean stopped, final boolean allowed, final boolean paused, final boolean active, final boolean pending) {
        super(stopped);
        this.allowed = allowed;
        this.locked = false;
        this.active = active;
        this.pending = pending;
        this.paused = paused;
    }

    public boolean isSkippable() {
        return !stopped && paused;
    }

    public final boolean canStart() {
        final boolean icon = !active && (allowed || !locked);
        return !stopped && icon;
    }

    public final boolean canStop() {
        final boolean link = allowed || !locked;
        return stopped || (active && link);
    }

    public final boolean isFinished() {
        return !stopped && active && allowed && pending;
    }
}
