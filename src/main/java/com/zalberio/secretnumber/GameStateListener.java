/*
 * Drives the game activity from the seek bar animation through the shared state field. Each tick
 * refreshes the counters, and the start locks all input. The end resets the round, hands the turn
 * to the next player, or leaves the screen as it is, depending on that state.
 */
package com.zalberio.secretnumber;

import android.view.View;

import com.zalberio.secretnumber.ui.SeekAnimationCallbacks;

class GameStateListener implements SeekAnimationCallbacks {
    final GameActivity activity;

    GameStateListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick() {
        activity.updateCounters();
    }

    @Override
    public void onStart(int duration) {
        // While the state is ENDING, the ripple circle stays visible and the progress bar is not
        // shown.
        if (activity.state != GameState.STATE_ENDING) {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.rippleCircle.setVisibility(View.GONE);
        }
        activity.seekBar.setIsTouchEnabled(false);
        activity.chooseButton.setEnabled(false);
        activity.minusButton.setEnabled(false);
        activity.addButton.setEnabled(false);
    }

    @Override
    public void onEnd() {
        if (activity.state != GameState.STATE_RESTARTING) {
            activity.rippleCircle.setVisibility(View.GONE);
            activity.progressBar.setVisibility(View.GONE);
            activity.enableControls();
        }
        // ENDING resets the round after showing the controls. RESTARTING skips both blocks, so the
        // input locked in onStart stays disabled.
        if (activity.state == GameState.STATE_ENDING) {
            activity.resetRound();
        } else if (activity.state != GameState.STATE_RESTARTING) {
            activity.nextPlayer();
            activity.seekBar.setIsTouchEnabled(true);
            activity.chooseButton.setEnabled(true);
            activity.minusButton.setEnabled(true);
            activity.addButton.setEnabled(true);
            activity.updateControls(activity.seekBar.getProgress());
        }
    }

}
