package com.zalberio.secretnumber.ui;

import android.animation.ValueAnimator;

/**
 * Only stores the speed. RotaryWheelRotateListener reads wheel.speed to turn the wheel.
 */
class RotaryWheelUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final RotaryWheel wheel;

    RotaryWheelUpdateListener(RotaryWheel wheel){
        this.wheel = wheel;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        wheel.speed = (float) (animator.getAnimatedValue());
    }
}
