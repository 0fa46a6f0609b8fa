// Stand-in for Play Billing's internal log-context message (obfuscated b4_2).
package com.google.android.gms.internal.play_billing;

public final class b4_2 extends j1_2 {
    @Override
    public v1_2 l() {
        return new a4_2(this);
    }

    public static void D(b4_2 message, int code) {
    }

    public static void F(b4_2 message, long timestamp) {
    }
}
