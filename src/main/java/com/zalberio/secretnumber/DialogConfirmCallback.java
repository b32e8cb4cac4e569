/*
 * Callback handed to a dialog: when invoked, it forwards to the game activity's onDialogConfirmed
 * and always returns true.
 */
package com.zalberio.secretnumber;

import com.zalberio.secretnumber.b.Availability;

class DialogConfirmCallback implements Availability {
    final GameActivity activity;

    DialogConfirmCallback(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isAvailable() {
        activity.onDialogConfirmed();
        return true;
    }
}
