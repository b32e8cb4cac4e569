/*
 * When an ad is closed, requests fresh ads first and then restarts the game.
 */
package com.zalberio.secretnumber;

import com.google.android.gms.ads.AdListener;

class GameAdListener extends AdListener {
    final GameActivity activity;

    GameAdListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadAdRequests();
        activity.restartGame();
    }

}
