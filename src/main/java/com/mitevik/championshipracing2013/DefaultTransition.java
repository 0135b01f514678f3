package com.mitevik.championshipracing2013;

import android.view.animation.Animation;

/** The plain switch between pages: no animation. */
public class DefaultTransition implements ViewAnimations {

    @Override
    public Integer getEnterId() {
        return ConfigKeys.ANIMATION_DEFAULT;
    }

    @Override
    public Integer getExitId() {
        return null;
    }

    @Override
    public Animation getEnterAnimation() {
        return null;
    }

    @Override
    public Animation getExitAnimation() {
        return null;
    }
}
