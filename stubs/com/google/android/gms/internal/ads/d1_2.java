// Stand-in for the Google Mobile Ads SDK's internal d1_2 (a player wrapper; its inner player is a d1_2 too).
package com.google.android.gms.internal.ads;

public final class d1_2 {
    public d1_2 b;
    public bx1 a;
}
