/*
 * Callback notified once an animation finishes, as RippleAnimationEndListener does.
 */
package com.zalberio.secretnumber.ui;

public interface AnimationEndCallback {
    void onFinished();
}
