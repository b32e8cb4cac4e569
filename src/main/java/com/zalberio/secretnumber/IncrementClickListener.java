package com.zalberio.secretnumber;

import android.view.View;

class IncrementClickListener implements View.OnClickListener {

    final GameActivity activity;

    IncrementClickListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int current = activity.seekBar.getProgress();
        // Stops at getUpperBound, where the click changes nothing and controls are not refreshed.
        if (current < activity.seekBar.getUpperBound()) {
            activity.seekBar.setProgress(++current);
            activity.updateControls(current);
        }
    }
}
