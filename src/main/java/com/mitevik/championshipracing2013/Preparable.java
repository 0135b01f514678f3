package com.mitevik.championshipracing2013;

public interface Preparable {
    public boolean isReady();
    public void prepare();
    public ScreenOrientation getSettings();
}
