// Stand-in for Play Billing's internal subscription-event builder (obfuscated r3_2).
package com.google.android.gms.internal.play_billing;

public final class r3_2 extends v1_2 {
    public r3_2(t3_2 message) {
        super(message);
    }
}
