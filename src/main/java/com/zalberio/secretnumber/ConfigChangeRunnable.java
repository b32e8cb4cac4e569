/*
 * Deferred step after a configuration change that resizes the activity's dialog, skipped while
 * dialogs is still null.
 */
package com.zalberio.secretnumber;

class ConfigChangeRunnable implements Runnable {
	private final BaseActivity activity;

	ConfigChangeRunnable(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.dialogs != null) {
			activity.dialogs.resizeDialog();
		}
	}
}
