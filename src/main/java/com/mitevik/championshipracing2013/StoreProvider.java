package com.mitevik.championshipracing2013;

/** A builder stage that picks the page's layout. */
public interface StoreProvider {
    ViewSource setSingleLayout();

    PageProvider setDoubleLayout();

    PageProvider setTripleLayout();

    PageProvider setQuadLayout();
}
