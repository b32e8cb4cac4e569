/*
 * Click handler for the confirm dialog's negative button: it passes the owner's dialog to the
 * optional callback with a which value of 0, then always dismisses it.
 */
package com.zalberio.secretnumber.ui;

import android.content.DialogInterface;
import android.view.View;

class ConfirmNegativeListener implements View.OnClickListener{

    final ConfirmDialog owner;
    final DialogInterface.OnClickListener callback;

    ConfirmNegativeListener(ConfirmDialog owner,DialogInterface.OnClickListener callback){
        this.owner = owner;
        this.callback= callback;
    }

    @Override
    public void onClick(View v) {
        if(callback != null)
            callback.onClick(owner.dialog, 0);
        owner.dialog.dismiss();
    }

}
