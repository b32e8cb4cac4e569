/*
 * Asks for confirmation before deleting one player. It fills the confirm_delete string with the
 * player's name and hands the shared dialog a callback that removes the player and saves the list
 * when invoked.
 */
package com.zalberio.secretnumber.adapter;

import android.content.res.Resources;
import android.view.View;

import com.zalberio.secretnumber.App;
import com.zalberio.secretnumber.R;
import com.zalberio.secretnumber.model.Player;

class PlayerDeleteClickListener implements View.OnClickListener {
    final PlayerAdapter adapter;
    final Player player;
    final int position;

    PlayerDeleteClickListener(PlayerAdapter adapter, Player player, int position) {
        this.adapter = adapter;
        this.player = player;
        this.position = position;
    }

    @Override
    public void onClick(View deleteButton) {
        // Strings come from the application instance, not from the row view's context.
        Resources res = App.getInstance().getResources();
        adapter.dialogs.showConfirm(String.format(res.getString(R.string.confirm_delete), player.name),
            res.getString(R.string.delete), new DeletePlayerCallback(this));
    }

}
