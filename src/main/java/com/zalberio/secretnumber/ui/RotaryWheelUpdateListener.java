package com.zalberio.secretnumber.ui;

import android.animation.ValueAnimator;

/**
 * Only stores the angle. RotaryWheelRotateListener reads wheel.angle to turn the wheel.
 */
class RotaryWheelUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final RotaryWheel wheel;

    RotaryWheelUpdateListener(RotaryWheel wheel){
        this.wheel = wheel;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        wheel.angle = (float) (animator.getAnimatedValue());
    }
}
