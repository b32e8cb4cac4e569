/*
 * Dialog action for SelectWheelActivity that finishes the activity when invoked and returns false
 * to its caller.
 */
package com.zalberio.secretnumber;

import com.zalberio.secretnumber.b.Availability;

class FinishActivityAction implements Availability {
	private final SelectWheelActivity activity;

	FinishActivityAction(SelectWheelActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean isAvailable() {
		activity.finish();
		return false;
	}
}
