package com.mitevik.championshipracing2013;

public interface ViewListener {
    void onAttached(MapReader store);

    void onDetached(MapReader store);
}
