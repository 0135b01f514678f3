package com.mitevik.championshipracing2013;

public interface EventListener {
   void onEvent(ScreenEvent event);
}
