/*
 * Dialog button listener that closes SpinWheelActivity; it is the cancel choice of the free-user
 * dialog, so declining the settings offer leaves the wheel screen.
 */
package com.zalberio.secretnumber;

import android.content.DialogInterface;

class FinishOnDismissListener implements android.content.DialogInterface.OnClickListener {
	private final SpinWheelActivity activity;

	FinishOnDismissListener(SpinWheelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
