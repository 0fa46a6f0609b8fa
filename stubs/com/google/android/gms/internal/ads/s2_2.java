// Stand-in for the Google Mobile Ads SDK's internal s2_2 (a track output), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public interface s2_2 {
}
