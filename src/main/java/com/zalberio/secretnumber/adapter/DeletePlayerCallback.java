package com.zalberio.secretnumber.adapter;

import com.zalberio.secretnumber.b.Availability;

class DeletePlayerCallback implements Availability {

    final PlayerDeleteClickListener owner;

    DeletePlayerCallback(PlayerDeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean isAvailable() {
        // Removes by the position captured at bind time, then saves the whole remaining list.
        owner.adapter.players.remove(owner.position);
        owner.adapter.repository.savePlayers(owner.adapter.players);
        owner.adapter.notifyItemRemoved(owner.position);
        return true;
    }
}
