// Stand-in for the Google Mobile Ads SDK's internal hc_2 (a missing table entry), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public class hc_2 extends Exception {
}
