package calsalio.gui;

import calsalio.core.ApplicationData;

/**
 * Animates a menu element sliding in from the right edge of the screen.
 */
class RightMenuElementAnimator extends LeftMenuElementAnimator {

    /**
     * Starts at the screen's right edge.
     */
    public RightMenuElementAnimator() {
        offset = beginPos = ApplicationData.screenWidth;
        offset = ApplicationData.screenWidth;
    }

    public void onUpdate(float dTime) {
        this.dTime = dTime;
        // A negative offset wraps back to the right edge.
        if (offset < 0) {
            offset = ApplicationData.screenWidth;
        }

        // Keeps moving while the offset is at least 2 past endPos.
        if (offset >= (endPos + 2)) {
            calculateOffset(-1.0f);
        }
    }
}
