/*
 * On each animation frame, stores the animated float as the circle's startRadius and invalidates
 * the circle so it is redrawn.
 */
package com.zalberio.secretnumber.ui;

import android.animation.ValueAnimator;

class RippleCircleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final RippleCircle circle;

    RippleCircleUpdateListener(RippleCircle circle){
        this.circle = circle;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        circle.startRadius = (float) animation.getAnimatedValue();
        circle.invalidate();
    }
}
