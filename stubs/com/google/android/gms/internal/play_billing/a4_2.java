// Stand-in for Play Billing's internal log-context builder (obfuscated a4_2).
package com.google.android.gms.internal.play_billing;

public final class a4_2 extends v1_2 {
    public a4_2(b4_2 message) {
        super(message);
    }
}
