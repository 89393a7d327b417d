package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for an interstitial ad: every load answers loaded on the main thread after the call
 * returns, and showing it opens a plain "Ad" dialog. No ad service is reached.
 */
public class g {
    private final Context context;
    private a_2 listener;

    public g(Context context) {
        this.context = context;
    }

    /** Sets the ad unit. */
    public void a(String adUnitId) {
    }

    /** Loads an ad. */
    public void a(c_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a();
                }
            }
        });
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Shows the ad. */
    public void a() {
        new AlertDialog.Builder(context).setMessage("Ad").show();
    }
}
