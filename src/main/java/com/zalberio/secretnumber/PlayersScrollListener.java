package com.zalberio.secretnumber;

import android.support.v7.widget.ea;

class PlayersScrollListener extends ea {
    final PlayersActivity activity;

    PlayersScrollListener(PlayersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
        // Refreshes the player count after the superclass handling.
        activity.updateCount();
    }
}
