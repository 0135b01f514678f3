package com.mitevik.championshipracing2013;

import android.view.animation.Animation;

public interface ViewAnimations {

    Integer getEnterId();

    Integer getExitId();

    Animation getEnterAnimation();

    Animation getExitAnimation();
}
