/*
 * Click handler on the spin-wheel selection icon that opens the wheel selection screen.
 */
package com.zalberio.secretnumber;

import android.view.View;

class OpenSelectWheelClick implements View.OnClickListener {
	private final SpinWheelActivity activity;

	OpenSelectWheelClick(SpinWheelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openSelectWheel();
	}
}
