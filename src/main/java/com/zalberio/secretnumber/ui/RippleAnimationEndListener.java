/*
 * Animator listener that forwards only the end of an animation to an optional
 * AnimationEndCallback; start, repeat and cancel events are ignored.
 */
package com.zalberio.secretnumber.ui;

import android.animation.Animator;

class RippleAnimationEndListener implements Animator.AnimatorListener {

    final RippleCircle circle;
    final AnimationEndCallback callback;

    RippleAnimationEndListener(RippleCircle circle, AnimationEndCallback callback) {
        this.circle = circle;
        this.callback = callback;
    }

    public void onAnimationStart(Animator animation) {

    }

    public void onAnimationRepeat(Animator animation) {
    }

    public void onAnimationEnd(Animator animation) {
        // With a null callback the end passes without any effect.
        if (callback!=null) callback.onFinished();
    }

    public void onAnimationCancel(Animator animation) {

    }

};
