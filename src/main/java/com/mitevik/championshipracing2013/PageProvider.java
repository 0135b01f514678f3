/*
 * Gives access to a LayoutProvider through one getPage call.
 */
package com.mitevik.championshipracing2013;

public interface PageProvider {
    LayoutProvider getPage();
}
