// Stand-in for Play Billing's internal event-details message (obfuscated h4_2).
package com.google.android.gms.internal.play_billing;

public final class h4_2 extends j1_2 {
    @Override
    public v1_2 l() {
        return new f4_2(this);
    }

    public static void r(h4_2 message, boolean flag) {
    }
}
