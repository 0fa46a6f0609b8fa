// Stand-in for the Google Mobile Ads SDK's internal ic (an interpreter failure), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public class ic extends Exception {
}
