/*
 * Restart button action from the player-lost dialog; it hands over to the game's
 * interstitial-or-proceed step and returns true.
 */
package com.zalberio.secretnumber;

import com.zalberio.secretnumber.b.Availability;

class RestartAction implements Availability {
	private final PlayerLostListener listener;

	RestartAction(PlayerLostListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean isAvailable() {
		this.listener.game.showInterstitialOrProceed();
		return true;
	}
}
