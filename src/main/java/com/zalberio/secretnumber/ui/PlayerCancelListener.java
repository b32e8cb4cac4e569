/*
 * Cancel button handler for PlayerDialog; it dismisses the dialog without saving or notifying the
 * callback.
 */
package com.zalberio.secretnumber.ui;

import android.view.View;

class PlayerCancelListener implements View.OnClickListener{

    final PlayerDialog owner;

    PlayerCancelListener(PlayerDialog owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.dialog.dismiss();
    }
}
