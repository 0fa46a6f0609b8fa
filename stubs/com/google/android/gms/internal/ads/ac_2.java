// Stand-in for the Google Mobile Ads SDK's internal ac_2 (a reader failure), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public class ac_2 extends Exception {
}
