/*
 * Click handler on the settings screen that opens wheel selection through the activity.
 */
package com.zalberio.secretnumber;

import android.view.View;

class SelectWheelSettingsClick implements View.OnClickListener {

	private final SettingsActivity activity;

	SelectWheelSettingsClick(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.openSelectWheel();
	}
}
