/*
 * Callback given to the player dialog for an existing player: it reloads the players list from
 * storage and always returns true.
 */
package com.zalberio.secretnumber;

import com.zalberio.secretnumber.b.Availability;

class PlayerDeleteCallback implements Availability {

    final PlayerClickListener owner;

    PlayerDeleteCallback(PlayerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean isAvailable() {
        owner.activity.adapter.reload();
        return true;
    }
}
