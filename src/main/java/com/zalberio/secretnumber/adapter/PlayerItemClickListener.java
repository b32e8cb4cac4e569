/*
 * Forwards a tap on a player row to the adapter's itemListener with the player and its bind-time
 * position. Taps are dropped while no listener is set.
 */
package com.zalberio.secretnumber.adapter;

import android.view.View;

import com.zalberio.secretnumber.model.Player;

class PlayerItemClickListener implements View.OnClickListener {
    final PlayerAdapter adapter;
    final Player player;
    final int position;

    PlayerItemClickListener(PlayerAdapter adapter, Player player, int position) {
        this.adapter = adapter;
        this.player = player;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemListener != null) {
            adapter.itemListener.onItemClick(view, player, position);
        }
    }
}
