package com.zalberio.secretnumber.adapter;

import com.zalberio.secretnumber.b.Availability;

class DeletePlayerCallback implements Availability {

    final PlayerDeleteClickListener owner;

    DeletePlayerCallback(PlayerDeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean isAvailable() {
        // Removes the player where it stands now (rows below an earlier delete are not rebound,
        // so their bind-time position is stale), then saves the whole remaining list.
        int position = owner.adapter.players.indexOf(owner.player);
        owner.adapter.players.remove(position);
        owner.adapter.repository.savePlayers(owner.adapter.players);
        owner.adapter.notifyItemRemoved(position);
        return true;
    }
}
