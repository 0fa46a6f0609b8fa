// Stand-in for Play Billing's internal details event message (obfuscated n4_2).
package com.google.android.gms.internal.play_billing;

public final class n4_2 extends j1_2 {
}
