package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ads SDK's start; no ad service is reached. */
public class h {
    public static void a(Context context, String appId) {
    }
}
