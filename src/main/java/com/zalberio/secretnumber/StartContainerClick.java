/*
 * Click handler on the start screen's container that starts a new game.
 */
package com.zalberio.secretnumber;

import android.view.View;

class StartContainerClick implements View.OnClickListener {
	private final StartActivity activity;

	StartContainerClick(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.openGame();
	}
}
