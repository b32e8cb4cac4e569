/*
 * Click handler on the start screen's players icon that opens the players screen.
 */
package com.zalberio.secretnumber;

import android.view.View;

class PlayersClick implements View.OnClickListener {
	private final StartActivity activity;

	PlayersClick(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.openPlayers();
	}
}
