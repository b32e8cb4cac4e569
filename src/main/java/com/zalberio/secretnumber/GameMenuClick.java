/*
 * Click handler from the player-lost dialog that opens the spin wheel through the game activity
 * held by PlayerLostListener.
 */
package com.zalberio.secretnumber;

import android.view.View;

class GameMenuClick implements View.OnClickListener {
	private final PlayerLostListener listener;

	GameMenuClick(PlayerLostListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		this.listener.game.openSpinWheel();
	}
}
