package com.google.android.gms.ads;

/**
 * Stand-in for the ads library's listener: no ad service is rebuilt here, so no ad ever loads.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
