package com.mitevik.championshipracing2013;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/** The new page fades in over the old one, which fades out. */
public class FadeTransition implements ViewAnimations {

    private static final int DURATION_MS = 250;

    private final AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
    private final AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);

    public FadeTransition() {
        fadeIn.setDuration(DURATION_MS);
        fadeOut.setDuration(DURATION_MS);
    }

    @Override
    public Integer getEnterId() {
        return ConfigKeys.ANIMATION_FADE;
    }

    @Override
    public Integer getExitId() {
        return ConfigKeys.ANIMATION_FADE;
    }

    @Override
    public Animation getEnterAnimation() {
        return fadeIn;
    }

    @Override
    public Animation getExitAnimation() {
        return fadeOut;
    }
}
