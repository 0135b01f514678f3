/*
 * Provides a pair of 250 ms horizontal slides: the entering view moves in from one parent width to
 * the right, and the leaving view moves out one width to the left.
 */
package com.mitevik.championshipracing2013;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class SlideAnimations implements ViewAnimations {
	
	public SlideAnimations() {
		showAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 1,
				Animation.RELATIVE_TO_PARENT, 0,
				Animation.RELATIVE_TO_PARENT, 0,
				Animation.RELATIVE_TO_PARENT, 0);
		showAnimation.setDuration(DURATION);
		// Fill-after keeps the view at its end position instead of snapping back when the
		// animation ends.
		showAnimation.setFillAfter(true);
		showAnimation.setFillEnabled(true);
		hideAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0,
				Animation.RELATIVE_TO_PARENT, -1,
				Animation.RELATIVE_TO_PARENT, 0,
				Animation.RELATIVE_TO_PARENT, 0);
		hideAnimation.setDuration(DURATION);
		hideAnimation.setFillAfter(true);
		hideAnimation.setFillEnabled(true);
	}
	
	/**
	 * Each getter hands out these same instances, so all callers share them.
	 */
	private final TranslateAnimation showAnimation;

	private final TranslateAnimation hideAnimation;

	@Override
	public Integer getEnterId() {
		return ConfigKeys.ENTER_ID;
	}

	@Override
	public Integer getExitId() {
		return ConfigKeys.EXIT_ID;
	}

	@Override
	public Animation getEnterAnimation() {
		return showAnimation;
	}

	@Override
	public Animation getExitAnimation() {
		return hideAnimation;
	}

	private static final int DURATION = 250;
}
