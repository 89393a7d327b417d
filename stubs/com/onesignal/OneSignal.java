package com.onesignal;

import android.content.Context;

/** Stand-in for the push SDK's start; no push service is reached. */
public class OneSignal {
    public enum OSInFocusDisplayOption {
        Notification
    }

    public static class Builder {
        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            return this;
        }

        /**
         * Discards the chosen options; the real init starts push with them.
         */
        public void init() {
        }
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }
}
