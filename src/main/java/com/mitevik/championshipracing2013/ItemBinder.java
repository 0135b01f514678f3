package com.mitevik.championshipracing2013;

import android.view.View;

public interface ItemBinder {
    void setViewAt(View view, Integer pos);
    void bindItem(Integer id, ViewContainer view);
}
