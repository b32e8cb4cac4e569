package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for the crash reporting framework: no reporting service is rebuilt here, so starting
 * its kits does nothing.
 */
public final class Fabric {
    private Fabric() {
    }

    public static void with(Context context, Kit... kits) {
    }
}
