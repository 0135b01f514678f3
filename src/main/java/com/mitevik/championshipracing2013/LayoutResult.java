package com.mitevik.championshipracing2013;

import android.view.View;
import android.view.ViewGroup;

/** The view group a layout builder made for a layout node. */
public class LayoutResult implements ViewContainer {

    private final ViewGroup layout;
    private ViewGroup container;

    public LayoutResult(ViewGroup layout) {
        this.layout = layout;
    }

    @Override
    public View getView() {
        return layout;
    }

    @Override
    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    @Override
    public ViewGroup getContainer() {
        return container;
    }
}
