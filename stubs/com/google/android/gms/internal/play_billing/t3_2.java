// Stand-in for Play Billing's internal subscription-event message (obfuscated t3_2).
package com.google.android.gms.internal.play_billing;

public final class t3_2 extends j1_2 {
    public h4_2 details = new h4_2();

    @Override
    public v1_2 l() {
        return new r3_2(this);
    }

    public h4_2 s() {
        return details;
    }

    public static void v(t3_2 message, h4_2 details) {
        message.details = details;
    }
}
