package com.zalberio.secretnumber.ui;

/**
 * Gets spin events, then the landing angle together with a result string.
 */
public interface RotaryListener {
    void onSpin();

    void onResult(float angle, String result);
}
