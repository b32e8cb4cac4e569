/*
 * Cancel button handler for PunishmentDialog; it dismisses the dialog without saving or notifying
 * the callback.
 */
package com.zalberio.secretnumber.ui;

import android.view.View;

class PunishmentCancelListener implements View.OnClickListener{
    final PunishmentDialog owner;

    PunishmentCancelListener(PunishmentDialog owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.dialog.dismiss();
    }
}
