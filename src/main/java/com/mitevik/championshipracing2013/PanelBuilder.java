package com.mitevik.championshipracing2013;

/** A builder stage after the panel's content: on to the views' contents. */
public interface PanelBuilder {
    ViewSource getViewSource();
}
