package com.mitevik.championshipracing2013;

/** A builder stage after a view's content: back to the contents, or the view's animation. */
public interface ItemSource {
    RecordSource getDefaultItem();

    RecordSource getItem(Integer animationId);
}
