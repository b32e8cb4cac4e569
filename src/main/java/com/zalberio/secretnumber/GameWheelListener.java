/*
 * Locks and unlocks the game screen around the wheel animation. At start, seek-bar touch and the
 * three buttons are disabled and the ripple hidden. Each tick refreshes the counters. At the end
 * the controls return, the player name is shown and the turn passes to the next player.
 */
package com.zalberio.secretnumber;

import android.view.View;

import com.zalberio.secretnumber.ui.SeekAnimationCallbacks;

class GameWheelListener implements SeekAnimationCallbacks {
	private final GameActivity game;

	GameWheelListener(GameActivity activity) {
		this.game = activity;
	}

	@Override
	public void onTick() {
		this.game.updateCounters();
	}

	@Override
	public void onStart(int duration) {
		this.game.seekBar.setIsTouchEnabled(false);
		this.game.chooseButton.setEnabled(false);
		this.game.addButton.setEnabled(false);
		this.game.minusButton.setEnabled(false);
		this.game.rippleCircle.setVisibility(View.GONE);
	}

	@Override
	public void onEnd() {
		this.game.seekBar.setIsTouchEnabled(true);
		this.game.chooseButton.setEnabled(true);
		this.game.addButton.setEnabled(true);
		this.game.minusButton.setEnabled(true);
		this.game.rippleCircle.setVisibility(View.VISIBLE);
		this.game.playerNameText.setVisibility(View.VISIBLE);
		this.game.nextPlayer();
	}
}
