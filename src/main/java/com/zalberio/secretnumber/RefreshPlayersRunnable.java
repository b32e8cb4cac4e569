/*
 * Resizes the activity's player dialog and then the adapter's confirm dialog, skipping whichever
 * of them is null.
 */
package com.zalberio.secretnumber;

class RefreshPlayersRunnable implements Runnable {
    final PlayersActivity activity;

    RefreshPlayersRunnable(PlayersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.playerDialog != null) {
            activity.playerDialog.resizeDialog();
        }
        if (activity.adapter.getDialogs() != null) {
            activity.adapter.getDialogs().resizeDialog();
        }
    }
}
