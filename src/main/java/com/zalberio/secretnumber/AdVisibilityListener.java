/*
 * Shows the game activity's banner view once an ad loads, and sets it to GONE when loading fails
 * so the failed ad takes no space in the layout.
 */
package com.zalberio.secretnumber;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdVisibilityListener extends AdListener {
    final GameActivity activity;

    AdVisibilityListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        activity.adView.setVisibility(View.GONE);
    }

}
