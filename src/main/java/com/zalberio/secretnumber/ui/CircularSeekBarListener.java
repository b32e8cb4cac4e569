/*
 * Callbacks from a CircularSeekBar: touch start, each progress change with whether the user caused
 * it, and touch end.
 */
package com.zalberio.secretnumber.ui;

public interface CircularSeekBarListener {
    void onTouchStart(CircularSeekBar seekBar);

    void onProgressChanged(CircularSeekBar seekBar, int progress, boolean fromUser);

    void onTouchEnd(CircularSeekBar seekBar);
}
