// Stand-in for the Google Mobile Ads SDK's internal fc_2 (a bad program format), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public class fc_2 extends Exception {
}
