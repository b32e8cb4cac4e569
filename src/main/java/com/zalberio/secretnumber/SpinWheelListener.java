/*
 * Receives wheel events for SpinWheelActivity. On stop, it hides the progress bar and makes the
 * button an enabled reload button. Each result text is shown as the punishment.
 */
package com.zalberio.secretnumber;

import android.view.View;

import com.zalberio.secretnumber.ui.RotaryListener;

class SpinWheelListener implements RotaryListener {
	private final SpinWheelActivity activity;

	SpinWheelListener(SpinWheelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStopped() {
		activity.progressBar.setVisibility(View.GONE);
		activity.stopButton.setImageResource(R.drawable.icon_reload);
		activity.stopButton.setEnabled(true);
	}

	@Override
	public void onResult(float result, String wheelResult) {
		activity.punishmentText.setText(wheelResult);
	}
}
