/*
 * Opens the player dialog for the tapped player, with a callback that reloads the list afterwards.
 * The position is ignored, and nothing happens while the dialog is null.
 */
package com.zalberio.secretnumber;

import android.view.View;

import com.zalberio.secretnumber.b.OnItemClickListener;
import com.zalberio.secretnumber.model.Player;

class PlayerClickListener implements OnItemClickListener<Player> {
    final PlayersActivity activity;

    PlayerClickListener(PlayersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, Player player, int position) {
        if (activity.playerDialog != null) {
            activity.playerDialog.show(player, new PlayerDeleteCallback(this));
        }
    }
}
