/*
 * Confirmation action from LoadPriceTask that starts the purchase on the task's settings activity
 * and returns true.
 */
package com.zalberio.secretnumber;

import com.zalberio.secretnumber.b.Availability;

class ProceedUpgradeAction implements Availability {
	final LoadPriceTask task;

	ProceedUpgradeAction(LoadPriceTask task) {
		this.task = task;
	}

	@Override
	public boolean isAvailable() {
		this.task.activity.startPurchase();
		return true;
	}
}
