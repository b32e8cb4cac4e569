/*
 * Forwards only the end of an animation, to the seek bar's animationCallbacks. These are read at
 * that moment, so callbacks set after the animation began are used; start, repeat and cancel do
 * nothing.
 */
package com.zalberio.secretnumber.ui;

import android.animation.Animator;

class AnimationEndListener implements Animator.AnimatorListener {
    final CircularSeekBar seekBar;

    AnimationEndListener(final CircularSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (seekBar.animationCallbacks != null) {
            seekBar.animationCallbacks.onEnd();
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationStart(Animator animation) {

    }
}
