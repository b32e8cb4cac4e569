/*
 * Opens the player dialog with a null player and a callback that reloads the list. The click does
 * nothing while the dialog is null.
 */
package com.zalberio.secretnumber;

import android.view.View;

class AddPlayerClickListener implements  View.OnClickListener{
    final PlayersActivity activity;

    AddPlayerClickListener(PlayersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.playerDialog != null) {
            activity.playerDialog.show(null, new AddPlayerCallback(this));
        }
    }
}
