// Stand-in for Play Billing's internal event-details builder (obfuscated f4_2).
package com.google.android.gms.internal.play_billing;

public final class f4_2 extends v1_2 {
    public f4_2(h4_2 message) {
        super(message);
    }
}
