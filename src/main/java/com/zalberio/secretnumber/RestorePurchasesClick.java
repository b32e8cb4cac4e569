/*
 * Click handler that starts the restore-purchases flow on the settings screen.
 */
package com.zalberio.secretnumber;

import android.view.View;

class RestorePurchasesClick implements View.OnClickListener {

	private final SettingsActivity activity;

	RestorePurchasesClick(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.restorePurchases();
	}
}
