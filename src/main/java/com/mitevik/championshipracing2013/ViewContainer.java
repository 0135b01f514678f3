/*
 * Exposes a view and lets callers set and read its container ViewGroup.
 */
package com.mitevik.championshipracing2013;

import android.view.View;
import android.view.ViewGroup;

public interface ViewContainer {

    View getView();

    void setContainer(ViewGroup container);

    ViewGroup getContainer();
}
