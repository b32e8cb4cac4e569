/*
 * Click handler on a settings option that asks the settings activity to query store products.
 */
package com.zalberio.secretnumber;

import android.view.View;

class SettingsOptionClick implements View.OnClickListener {

	private final SettingsActivity activity;

	SettingsOptionClick(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.queryProducts();
	}
}
