/*
 * Reports the start and end of an animation to the callback given at construction, which may be
 * null; cancel and repeat are ignored.
 */
package com.zalberio.secretnumber.ui;

import android.animation.Animator;

class AnimatorStateListener implements Animator.AnimatorListener {
    final CircularSeekBar seekBar;

    final SeekAnimationCallbacks callback;

    AnimatorStateListener(final CircularSeekBar seekBar, final SeekAnimationCallbacks callback) {
        this.seekBar = seekBar;
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (callback != null) {
            // onStart always gets 2000 ms, whatever duration the animator was given.
            callback.onStart(2000);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (callback != null) {
            callback.onEnd();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
