package com.mitevik.championshipracing2013;

import java.util.List;

/** Turns the toggle flag over; ToggleAction goes on to the purchase step while it is set. */
public class FlagUpdateHandler extends AbstractRequestHandler {

    @Override
    public List execute(Packet request) {
        MapReader store = session.getStore();
        boolean on = store.getFlagEntry(Constants.TOGGLE_KEY, FlagEntry.FALSE_ENTRY).getFlag();
        store.put(new FlagEntry(Constants.TOGGLE_KEY, Boolean.valueOf(!on)));
        return null;
    }
}
