/*
 * Mirrors the circular seek bar's value into the choose button's label on every progress change.
 */
package com.zalberio.secretnumber;

import com.zalberio.secretnumber.ui.CircularSeekBar;
import com.zalberio.secretnumber.ui.CircularSeekBarListener;

class GameSeekBarListener implements CircularSeekBarListener {
	private final GameActivity game;

	GameSeekBarListener(GameActivity activity) {
		this.game = activity;
	}

	@Override
	public void onTouchStart(CircularSeekBar circularSeekBar) {
	}

	@Override
	public void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser) {
		this.game.chooseButton.setText(String.valueOf(progress));
		// Only changes made by the user update the game controls; programmatic progress changes
		// just relabel the button.
		if (fromUser) {
			this.game.updateControls(progress);
		}
	}

	@Override
	public void onTouchEnd(CircularSeekBar circularSeekBar) {
	}
}
