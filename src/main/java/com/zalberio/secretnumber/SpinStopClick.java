/*
 * Toggles the spin-wheel button between stopping a spinning wheel and starting a new spin.
 */
package com.zalberio.secretnumber;

import android.view.View;

class SpinStopClick implements View.OnClickListener {
	private final SpinWheelActivity activity;

	SpinStopClick(SpinWheelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// While spinning, the button is cleared and disabled and the progress bar shown;
		// SpinWheelListener.onStopped restores it with the reload icon once the wheel halts.
		if (activity.wheel.isSpun()) {
			activity.stopButton.setImageResource(0);
			activity.stopButton.setEnabled(false);
			activity.wheel.stopWheel();
			activity.progressBar.setVisibility(View.VISIBLE);
			activity.rippleCircle.setVisibility(View.GONE);
		} else {
			// Otherwise the button shows the stop icon, the ripple reappears and the wheel spins
			// again.
			activity.stopButton.setImageResource(R.drawable.icon_stop);
			activity.rippleCircle.setVisibility(View.VISIBLE);
			activity.wheel.spin();
		}
	}
}
