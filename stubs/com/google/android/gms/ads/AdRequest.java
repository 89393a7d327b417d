package com.google.android.gms.ads;

/** Stand-in for an ad request; no ad service is reached. */
public class AdRequest {
    public static class Builder {
        /**
         * Ignores the id, where the real Builder keeps it to mark test devices.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
