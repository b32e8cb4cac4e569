package com.google.android.gms.ads;

/**
 * Stand-in for the ads library's request: no ad service is rebuilt here, so it carries nothing
 * and none is filled.
 */
public final class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";
    /** The answer to every request here: no ad to fill it. */
    static final int NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
