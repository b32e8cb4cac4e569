/*
 * Saves a player's included flag through the repository as soon as its checkbox toggles. It then
 * notifies a full data change, which rebinds every visible row.
 */
package com.zalberio.secretnumber.adapter;

import android.widget.CompoundButton;

import com.zalberio.secretnumber.model.Player;

class PlayerCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final PlayerAdapter adapter;
    final Player player;

    PlayerCheckedListener(PlayerAdapter adapter, Player player) {
        this.adapter = adapter;
        this.player = player;
    }

    @Override
    public void onCheckedChanged(CompoundButton checkbox, boolean checked) {
        player.included = checked;
        adapter.repository.updatePlayer(player);
        adapter.notifyDataSetChanged();
    }
}
