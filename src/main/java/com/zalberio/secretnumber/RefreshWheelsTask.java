/*
 * Re-lays out every wheel cell of SelectWheelActivity and resizes any dialog held by a cell's
 * adapter. It then dismisses the wheel editing dialog if one exists.
 */
package com.zalberio.secretnumber;

class RefreshWheelsTask implements Runnable {
	private final SelectWheelActivity activity;

	RefreshWheelsTask(SelectWheelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		for (int i = 0; i < activity.wheelCells.length; i++) {
			activity.wheelCells[i].updateLayoutManager();
			if (activity.wheelCells[i].getAdapter().getDialogs() != null) {
				activity.wheelCells[i].getAdapter().getDialogs().resizeDialog();
			}
		}
		if (activity.wheelDialog != null) {
			activity.wheelDialog.dismiss();
		}
	}
}
