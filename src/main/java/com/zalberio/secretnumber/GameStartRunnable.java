/*
 * Puts the game into play: marks the state in progress and swaps the progress bar for the ripple
 * circle and player name. It then moves to the next player and re-enables seek bar touch and the
 * controls.
 */
package com.zalberio.secretnumber;

import android.view.View;

class GameStartRunnable implements Runnable {
    final GameActivity activity;

    GameStartRunnable(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.state = GameState.STATE_IN_PROGRESS;
        activity.rippleCircle.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
        activity.playerNameText.setVisibility(View.VISIBLE);
        activity.nextPlayer();
        activity.seekBar.setIsTouchEnabled(true);
        activity.enableControls();
    }
}
