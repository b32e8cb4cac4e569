/*
 * Copies each animated value into the circle's startRadius and redraws it, so the animator must
 * produce Float values.
 */
package com.zalberio.secretnumber.ui;

import android.animation.ValueAnimator;

class RippleCircleAnimListener implements ValueAnimator.AnimatorUpdateListener {
    final RippleCircle circle;

    RippleCircleAnimListener(RippleCircle circle){
        this.circle = circle;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        circle.startRadius = (float) animation.getAnimatedValue();
        circle.invalidate();
    }
}
