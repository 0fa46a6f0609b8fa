// Stand-in for Play Billing's internal log-entry message (obfuscated j4_2): one event in its log context.
package com.google.android.gms.internal.play_billing;

public final class j4_2 extends j1_2 {
    public b4_2 context;
    public j1_2 event;

    @Override
    public v1_2 l() {
        return new i4_2(this);
    }

    public static i4_2 r() {
        return new i4_2(new j4_2());
    }

    public static void q(j4_2 entry, n4_2 event) {
        entry.event = event;
    }

    public static void s(j4_2 entry, q3 event) {
        entry.event = event;
    }

    public static void t(j4_2 entry, t3_2 event) {
        entry.event = event;
    }

    public static void u(j4_2 entry, x3_2 event) {
        entry.event = event;
    }

    public static void w(j4_2 entry, m4_2 event) {
        entry.event = event;
    }
}
