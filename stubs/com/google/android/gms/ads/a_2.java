package com.google.android.gms.ads;

/** Stand-in for an ad listener: a() loaded, a(int) failed, b() to d() opened, left, closed. */
public abstract class a_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
