// Stand-in for the Google Mobile Ads SDK's internal qt0 (a player log tag), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public final class qt0 {
    public static final String a = "ExoPlayerImpl";
}
