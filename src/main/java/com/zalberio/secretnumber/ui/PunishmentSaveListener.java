package com.zalberio.secretnumber.ui;

import android.text.TextUtils;
import android.view.View;

import com.zalberio.secretnumber.BaseActivity;
import com.zalberio.secretnumber.c.DataStore;

/**
 * Saves the typed text into wheel wheelIndex. The context must be a BaseActivity so errors can be
 * shown as a toast.
 */
class PunishmentSaveListener implements View.OnClickListener {
    final PunishmentDialog owner;
    final int wheelIndex;
    final int position;

    PunishmentSaveListener(PunishmentDialog owner, int wheelIndex, int position){this.owner = owner; this.wheelIndex=wheelIndex; this.position=position;}

    @Override
    public void onClick(View v) {
        DataStore dataStore = new DataStore();
        String name = owner.nameInput.getText().toString();

        if(TextUtils.isEmpty(name)){ return;} //if name input is empty, we should not allow save

        if(owner.currentName == null){ // no current name, so a new item is added
            // A null result means the item was added; any other value is the error text, and the
            // dialog stays open.
            String errorMessage = dataStore.addWheelItem(wheelIndex, name);
            if(errorMessage == null) {
                owner.dialog.dismiss();
                if (owner.callback != null) owner.callback.isAvailable();
            } else {
                ((BaseActivity) owner.context).showToast(errorMessage);
            }
        } else{ // an existing item is edited
            // Editing always closes the dialog and notifies the callback.
            dataStore.replaceWheelItem(wheelIndex, position, name);
            owner.dialog.dismiss();
            if (owner.callback != null) owner.callback.isAvailable();
        }
    }

}
