/*
 * Steps the game seek bar down by one and refreshes the controls with the new value. At the lower
 * bound the click changes nothing.
 */
package com.zalberio.secretnumber;

import android.view.View;

class DecrementClickListener implements View.OnClickListener {

    final GameActivity activity;

    DecrementClickListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int current = activity.seekBar.getProgress();
        if (current > activity.seekBar.getLowerBound()) {
            activity.seekBar.setProgress(--current);
            activity.updateControls(current);
        }
    }
}
