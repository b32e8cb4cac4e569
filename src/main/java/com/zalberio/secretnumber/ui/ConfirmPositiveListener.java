/*
 * Click handler for the confirm dialog's positive button, which lets an optional Availability
 * callback decide whether the dialog closes.
 */
package com.zalberio.secretnumber.ui;

import android.view.View;

import com.zalberio.secretnumber.b.Availability;

class ConfirmPositiveListener implements View.OnClickListener {
    final ConfirmDialog owner;
    final Availability callback;

    ConfirmPositiveListener(ConfirmDialog owner, Availability callback){this.owner = owner;this.callback= callback;}

    @Override
    public void onClick(View v) {
        if(callback != null) {
            // A false result keeps the dialog open; with no callback it closes straight away.
            if( callback.isAvailable()) {
                owner.dialog.dismiss();
            }
        } else {
            owner.dialog.dismiss();
        }

    }
}
