/*
 * Saves the typed name when the player dialog's positive button is clicked, either adding a new
 * player or renaming the stored one, then dismisses and notifies the callback.
 */
package com.zalberio.secretnumber.ui;

import android.text.TextUtils;
import android.view.View;

import com.zalberio.secretnumber.BaseActivity;
import com.zalberio.secretnumber.c.DataStore;
import com.zalberio.secretnumber.model.Player;

class PlayerSaveListener implements View.OnClickListener {

    final PlayerDialog owner;

    PlayerSaveListener(PlayerDialog owner){ this.owner = owner; }

    @Override
    public void onClick(View view) {
        DataStore dataStore = new DataStore();
        String name = owner.nameInput.getText().toString();
        // An empty name is ignored and the dialog stays open.
        if(TextUtils.isEmpty(name)) {
            return;
        }

        if(owner.player==null) {
            Player newPlayer = new Player(name);
            // A null result means the add succeeded; any other string is shown as a toast and the
            // dialog stays open, which requires the context to be a BaseActivity.
            String errorMessage = dataStore.addPlayer(newPlayer);
            if(errorMessage == null) {
                owner.dialog.dismiss();
                if(owner.callback != null) owner.callback.isAvailable();
            } else {
                ((BaseActivity) owner.context).showToast(errorMessage);
            }
        } else {
            owner.player.name = name;
            dataStore.updatePlayer(owner.player);
            owner.dialog.dismiss();
            if(owner.callback != null) owner.callback.isAvailable();
        }
    }
}
