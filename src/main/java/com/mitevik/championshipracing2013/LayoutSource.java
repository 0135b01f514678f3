/*
 * Supplies layout elements, either the root or one by id, and sets transitions.
 */
package com.mitevik.championshipracing2013;

public interface LayoutSource {

	LayoutElement getRootLayout();

	LayoutElement getLayoutById(Integer id);

	StoreProvider setDefaultTransition();

	StoreProvider setTransition(Integer transition);
}
