package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the push notification service's client: no such service is rebuilt here, so
 * starting it does nothing.
 */
public final class OneSignal {
    private OneSignal() {
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static final class Builder {
        public void init() {
        }
    }
}
