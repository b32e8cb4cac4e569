/*
 * Callback given to the player dialog when adding a player: when invoked, it reloads the players
 * list from storage and always returns true.
 */
package com.zalberio.secretnumber;

import com.zalberio.secretnumber.b.Availability;

class AddPlayerCallback implements Availability {

    final AddPlayerClickListener owner;

    AddPlayerCallback(AddPlayerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean isAvailable() {
        owner.activity.adapter.reload();
        return true;
    }
}
