/*
 * Click handler on the start screen's wheel icon that opens the spin-wheel screen.
 */
package com.zalberio.secretnumber;

import android.view.View;

class SpinWheelClick implements View.OnClickListener {
	private final StartActivity activity;

	SpinWheelClick(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.openSpinWheel();
	}
}
