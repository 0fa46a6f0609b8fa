// Stand-in for the Google Mobile Ads SDK's internal b_2 (a track selector), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public class b_2 {
}
