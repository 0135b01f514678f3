package com.mitevik.championshipracing2013;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class SlideTransition implements ViewAnimations {

    private static final int DURATION_MS = 250;

    private final TranslateAnimation slideIn = new TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0.0f,            // fromXDelta
            Animation.RELATIVE_TO_PARENT, 0.0f,            // toXDelta
            Animation.RELATIVE_TO_PARENT, -1.0f,           // fromYDelta
            Animation.RELATIVE_TO_PARENT, 0.0f);           // toYDelta
    private final TranslateAnimation slideOut;

    public SlideTransition() {
        slideIn.setDuration(DURATION_MS);
        slideIn.setFillAfter(true);
        slideIn.setFillEnabled(true);

        slideOut = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,            // fromXDelta
                Animation.RELATIVE_TO_PARENT, 0.0f,            // toXDelta
                Animation.RELATIVE_TO_PARENT, 0.0f,            // fromYDelta
                Animation.RELATIVE_TO_PARENT, 1.0f);           // toYDelta

        slideOut.setDuration(DURATION_MS);
        slideOut.setFillAfter(true);
        slideOut.setFillEnabled(true);
    }

    @Override
    public Integer getEnterId() {
        return Constants.SLIDE_TRANSITION_ID;
    }

    @Override
    public Integer getExitId() {
        return null;
    }

    @Override
    public Animation getEnterAnimation() {
        return slideIn;
    }

    @Override
    public Animation getExitAnimation() {
        return slideOut;
    }
}
