package com.mitevik.championshipracing2013;

import java.util.HashMap;
import java.util.Map;

public class HandlerRegistry {
    private final Map handlers;

    public HandlerRegistry() {
        handlers = new HashMap();
        handlers.put(ConfigKeys.ANIMATION_DEFAULT, new DefaultTransition());
        handlers.put(ConfigKeys.ANIMATION_SLIDE, new SlideTransition());
        handlers.put(ConfigKeys.ANIMATION_SLIDE_PAIR, new SlideAnimations());
        handlers.put(ConfigKeys.ANIMATION_FADE, new FadeTransition());
    }

    public ViewAnimations getHandler(Integer animationId) {
        return (ViewAnimations) handlers.get(animationId);
    }
}
