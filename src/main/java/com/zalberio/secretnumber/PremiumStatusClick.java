/*
 * Shows a non-error snackbar, anchored on the upgrade button, with the premium or free status text
 * chosen by the flag fixed at construction.
 */
package com.zalberio.secretnumber;

import android.view.View;

class PremiumStatusClick implements View.OnClickListener {

	private final SettingsActivity activity;
	private final boolean premium;

	PremiumStatusClick(SettingsActivity activity, boolean premium) {
		this.activity = activity;
		this.premium = premium;
	}

	@Override
	public void onClick(View v) {
		this.activity.showSnackbar(this.activity.upgradeButton, this.activity.getString(this.premium ? R.string.settings_premium_status : R.string.settings_free_status), false);
	}
}
