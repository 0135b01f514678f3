/*
 * A builder stage for header options; every step except addHomeButton continues to content
 * building.
 */
package com.mitevik.championshipracing2013;

public interface HeaderBuilder {

    ContentBuilder setMenu(boolean setMenu);

    ContentBuilder withCenter();

    HeaderBuilder addHomeButton();

    ContentBuilder withMenu();

    ContentBuilder withoutMenu();
}
