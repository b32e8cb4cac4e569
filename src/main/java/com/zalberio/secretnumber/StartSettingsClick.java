/*
 * Click handler on the start screen's settings icon that opens the settings screen.
 */
package com.zalberio.secretnumber;

import android.view.View;

class StartSettingsClick implements View.OnClickListener {
	private final StartActivity activity;

	StartSettingsClick(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.openSettings();
	}
}
