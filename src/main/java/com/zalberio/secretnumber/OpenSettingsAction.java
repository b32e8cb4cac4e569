/*
 * Dialog action that opens settings for a result from the spin-wheel screen, then returns false to
 * its caller.
 */
package com.zalberio.secretnumber;

import com.zalberio.secretnumber.b.Availability;

class OpenSettingsAction implements Availability {
	private final SpinWheelActivity activity;

	OpenSettingsAction(SpinWheelActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean isAvailable() {
		activity.openSettings();
		return false;
	}
}
