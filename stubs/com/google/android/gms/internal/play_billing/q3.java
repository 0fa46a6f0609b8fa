// Stand-in for Play Billing's internal purchase-event message (obfuscated q3).
package com.google.android.gms.internal.play_billing;

public final class q3 extends j1_2 {
    public h4_2 details = new h4_2();

    @Override
    public v1_2 l() {
        return new p3_2(this);
    }

    public h4_2 v() {
        return details;
    }

    public static void q(q3 message, h4_2 details) {
        message.details = details;
    }
}
