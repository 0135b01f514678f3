/*
 * A builder stage whose single step moves on to panel building.
 */
package com.mitevik.championshipracing2013;

public interface ContentBuilder {

    PanelBuilder addContent();
}
