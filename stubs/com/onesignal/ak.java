package com.onesignal;

import android.content.Context;

/** Stand-in for the push SDK's start; no push service is reached. */
public class ak {
    /** How a notification shows while the app is in front. */
    public enum l {
        Notification
    }

    /** Its set-up builder. */
    public static class Builder {
        public Builder a(l display) {
            return this;
        }

        public Builder a(boolean unsubscribeWhenDisabled) {
            return this;
        }

        /** Starts push. */
        public void a() {
        }
    }

    public static Builder b(Context context) {
        return new Builder();
    }
}
