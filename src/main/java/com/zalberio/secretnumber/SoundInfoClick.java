/*
 * Click handler that shows the sound setting's explanation from string resources in a one-button
 * dialog.
 */
package com.zalberio.secretnumber;

import android.view.View;

class SoundInfoClick implements View.OnClickListener {

	private final SettingsActivity activity;

	SoundInfoClick(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.dialogs.showOk(this.activity.getString(R.string.settings_info_sound));
	}
}
