package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ads SDK's start; no ad service is reached. */
public class MobileAds {
    /**
     * Does nothing, where the real initializer starts the ads SDK.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
