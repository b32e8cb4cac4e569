/*
 * Turns the wheel by its current speed on each animation frame and reports the punishment whose
 * slice matches the new angle to an optional listener.
 */
package com.zalberio.secretnumber.ui;

import android.animation.ValueAnimator;

class RotaryWheelRotateListener implements ValueAnimator.AnimatorUpdateListener{
    final RotaryWheel wheel;

    RotaryWheelRotateListener(RotaryWheel wheel){
        this.wheel = wheel;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator){

        // A speed of 0 means the wheel is stopped, so no step is taken.
        if (wheel.speed == 0.00f) { return; }

        wheel.angleOffset = wheel.angleOffset+wheel.speed;

        // Wraps the offset back below 360, e.g. an offset of 350 plus a speed of 15 gives 365,
        // then 5.
        if (wheel.angleOffset>360){
            wheel.angleOffset = wheel.angleOffset-360;
        }

        wheel.wheel.setRotation(wheel.angleOffset);

        if (wheel.rotaryListener != null) {
            // Measured against the rotation direction; e.g. an offset of 5 gives 355, and with 45
            // degrees per slice that is index 7.
            float currentAngle = 360 - wheel.angleOffset;
            if(currentAngle == 360.00f){
                currentAngle = 0.00f;
            }
            int index = (int) (currentAngle/wheel.wheel.getDegreePerSlice());
            if(wheel.punishments.size() > 0) {
                wheel.rotaryListener.onResult(wheel.angleOffset,wheel.punishments.get(index));
            }

        }

    }


}
