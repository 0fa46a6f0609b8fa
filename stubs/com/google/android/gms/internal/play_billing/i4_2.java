// Stand-in for Play Billing's internal log-entry builder (obfuscated i4_2).
package com.google.android.gms.internal.play_billing;

public final class i4_2 extends v1_2 {
    public i4_2(j4_2 message) {
        super(message);
    }

    // Sets the log context of the entry.
    public void d(b4_2 context) {
        ((j4_2) b).context = context;
    }
}
