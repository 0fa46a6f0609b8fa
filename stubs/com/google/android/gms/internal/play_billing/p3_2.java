// Stand-in for Play Billing's internal purchase-event builder (obfuscated p3_2).
package com.google.android.gms.internal.play_billing;

public final class p3_2 extends v1_2 {
    public p3_2(q3 message) {
        super(message);
    }
}
