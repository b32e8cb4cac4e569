/*
 * Feeds animated values into the seek bar's start angle for mode 0 or its end angle for mode 1.
 * Any other mode changes no angle but still recalculates, redraws and reports a tick to the bar's
 * animationCallbacks when they are set.
 */
package com.zalberio.secretnumber.ui;

import android.animation.ValueAnimator;

class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CircularSeekBar seekBar;
    final int mode;

    ValueUpdateListener(final CircularSeekBar seekBar, final int mode) {
        this.seekBar = seekBar;
        this.mode = mode;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (mode == 0) {
            seekBar.startAngle = (float) animation.getAnimatedValue();
        } else if (mode == 1) {
            seekBar.endAngle = (float) animation.getAnimatedValue();
        }

        seekBar.recalculateAll();
        seekBar.invalidate();

        if (seekBar.animationCallbacks != null) {
            seekBar.animationCallbacks.onTick();
        }
    }
}
