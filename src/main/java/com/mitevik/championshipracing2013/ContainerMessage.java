package com.mitevik.championshipracing2013;

/** A layout handed to the tracker to be kept as the current page rather than shown at once (LoadItemsRequest). */
public class ContainerMessage extends TransitionConfig {

    public ContainerMessage() {
    }

    public ContainerMessage(TransitionConfig config) {
        super(config);
    }

    @Override
    public Integer getId() {
        return Constants.ACTION_LOAD_ITEMS;
    }

    public TransitionConfig loadItems() {
        return this;
    }
}
