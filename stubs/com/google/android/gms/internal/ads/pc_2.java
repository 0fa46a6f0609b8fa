// Stand-in for the Google Mobile Ads SDK's internal pc_2 (a value of the wrong kind), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public class pc_2 extends Exception {
}
