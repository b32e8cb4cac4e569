/*
 * Dialog button from the player-lost dialog that leaves the game by running the game activity's
 * back-press handling.
 */
package com.zalberio.secretnumber;

import android.content.DialogInterface;

class MainMenuClick implements android.content.DialogInterface.OnClickListener {
	private final PlayerLostListener listener;

	MainMenuClick(PlayerLostListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.listener.game.onBackPressed();
	}
}
