package com.mitevik.championshipracing2013;

public interface LayoutProvider {
    public HeaderBuilder getTopPanel();
    public HeaderBuilder getBottomPanel();
    public HeaderBuilder getLeftPanel();
    public HeaderBuilder getRightPanel();
    public ContentBuilder getMenu();
}
