package com.mitevik.championshipracing2013;

public interface ScreenController {
    public WebViewHolder createView(Integer id, ResourceEntry resource, boolean isPause);
    public void setVisibility(Integer id, boolean visibility);
    public void bindListener(ValueMap path);
    public void applyLayout(CompositeRecord payload);
    public void show2();
    public void hide();
    public void release();
    public void report(Integer key);

    public WebViewStateCache getListener();

    public ItemCache getLayout();
    public boolean isVisible();
}
