package com.mitevik.championshipracing2013;

public interface ViewListener {
    void onAttached(BundleStore store);

    void onDetached(BundleStore store);
}
