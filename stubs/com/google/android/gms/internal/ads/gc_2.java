// Stand-in for the Google Mobile Ads SDK's internal gc_2 (an empty frame stack), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public class gc_2 extends Exception {
}
