// Stand-in for Play Billing's internal summary event message (obfuscated m4_2).
package com.google.android.gms.internal.play_billing;

public final class m4_2 extends j1_2 {
}
