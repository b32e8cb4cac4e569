/*
 * Click handler that shows the colour-theme explanation from string resources in a one-button
 * dialog on the settings screen.
 */
package com.zalberio.secretnumber;

import android.view.View;

class ColorThemeInfoClick implements View.OnClickListener {

	private final SettingsActivity activity;

	ColorThemeInfoClick(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.dialogs.showOk(this.activity.getString(R.string.settings_info_color_theme));
	}
}
