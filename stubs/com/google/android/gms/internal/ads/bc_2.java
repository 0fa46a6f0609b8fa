// Stand-in for the Google Mobile Ads SDK's internal bc_2 (a read past the end), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public class bc_2 extends Exception {
}
