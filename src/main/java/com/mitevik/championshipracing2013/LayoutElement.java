package com.mitevik.championshipracing2013;

/** A builder stage after a layout given by id: its panels or its views' contents. */
public interface LayoutElement extends PageProvider, ViewSource {
}
