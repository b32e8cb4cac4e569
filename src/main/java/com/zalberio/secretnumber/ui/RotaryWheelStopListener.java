/*
 * Copies the animated speed into the wheel and, once it equals exactly 0f, notifies the optional
 * listener and resets spun.
 */
package com.zalberio.secretnumber.ui;

import android.animation.ValueAnimator;

class RotaryWheelStopListener implements ValueAnimator.AnimatorUpdateListener{
    final RotaryWheel wheel;

    RotaryWheelStopListener(RotaryWheel wheel){
        this.wheel = wheel;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        wheel.speed = (float) (animator.getAnimatedValue());
        if(wheel.speed == 0.00f) {
            if (wheel.rotaryListener != null) {wheel.rotaryListener.onStopped();}
            wheel.spun = false;
        }
    }

}
