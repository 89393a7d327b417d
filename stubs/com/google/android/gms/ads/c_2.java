package com.google.android.gms.ads;

/** Stand-in for an ad request; no ad service is reached. */
public class c_2 {
    /** Its builder. */
    public static class a_2 {
        /** Names a test device. */
        public a_2 b(String deviceId) {
            return this;
        }

        public c_2 a() {
            return new c_2();
        }
    }
}
