// Stand-in for Play Billing's internal purchase-history event message (obfuscated x3_2).
package com.google.android.gms.internal.play_billing;

public final class x3_2 extends j1_2 {
}
