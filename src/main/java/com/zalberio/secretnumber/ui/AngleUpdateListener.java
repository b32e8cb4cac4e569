/*
 * Feeds each animated value into the seek bar's end angle, wrapping once past 360 so that 370
 * becomes 10. It then has the bar recalculate and redraw, and reports a tick when a callback was
 * given.
 */
package com.zalberio.secretnumber.ui;

import android.animation.ValueAnimator;

class AngleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CircularSeekBar seekBar;

    final SeekAnimationCallbacks callback;

    AngleUpdateListener(final CircularSeekBar seekBar, final SeekAnimationCallbacks callback) {
        this.seekBar = seekBar;
        this.callback = callback;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        seekBar.endAngle = (float) animation.getAnimatedValue();
        if (seekBar.endAngle > 360) {
            seekBar.endAngle -= 360;
        }
        seekBar.recalculateAll();
        seekBar.invalidate();
        if (callback != null) {
            callback.onTick();
        }
    }
}
