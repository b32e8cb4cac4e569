/*
 * When the losing animation finishes, shows a dialog offering a restart, a return to the main
 * screen, or the punishment wheel through GameMenuClick and the spin-wheel preview image.
 */
package com.zalberio.secretnumber;

import com.zalberio.secretnumber.ui.AnimationEndCallback;

class PlayerLostListener implements AnimationEndCallback {
	final GameActivity game;

	PlayerLostListener(GameActivity activity) {
		this.game = activity;
	}

	@Override
	public void onFinished() {
		// The message names the player at currentPlayerIndex, or uses the "you" string when the
		// players list is empty.
		this.game.dialogs.show(this.game.getString(R.string.wheel_of_punishment), this.game.getString(R.string.restart), new RestartAction(this), this.game.getString(R.string.main), new MainMenuClick(this), 
				String.format(this.game.getString(R.string.player_lost), this.game.players.size() > 0 ? this.game.players.get(this.game.currentPlayerIndex).name : this.game.getString(R.string.you)), 
				R.drawable.spin_wheel_preview, new GameMenuClick(this), false);
	}
}
