package com.zalberio.secretnumber.ui;

/**
 * Told when the wheel has stopped, and on each turn of the rotation and the option under the hand.
 */
public interface RotaryListener {
    void onStopped();

    void onResult(float angle, String result);
}
