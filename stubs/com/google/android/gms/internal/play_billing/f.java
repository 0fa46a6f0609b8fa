// Stand-in for Play Billing's internal constants holder (obfuscated f).
package com.google.android.gms.internal.play_billing;

public final class f {
    public static final int a = 0;
}
