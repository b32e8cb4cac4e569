/*
 * Callbacks for a seek bar animation: its start with a duration, each frame, and its end.
 */
package com.zalberio.secretnumber.ui;

public interface SeekAnimationCallbacks {
    void onStart(int duration);

    void onTick();

    void onEnd();
}
