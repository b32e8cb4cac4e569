/*
 * Task that rebuilds the game seek bar by calling setupSeekBar.
 */
package com.zalberio.secretnumber;

class RefreshRunnable implements Runnable {
    final GameActivity activity;

    RefreshRunnable(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setupSeekBar();
    }
}
