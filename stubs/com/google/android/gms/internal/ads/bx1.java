// Stand-in for the Google Mobile Ads SDK's internal bx1 (a player state; its event queue is a bx1 too).
package com.google.android.gms.internal.ads;

public final class bx1 {
    public boolean T;
    public bx1 n;

    public void h(int event, kp1 payload) {
    }

    public void i() {
    }
}
