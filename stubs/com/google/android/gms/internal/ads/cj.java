// Stand-in for the Google Mobile Ads SDK's internal cj (the network types), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public enum cj {
    UNSPECIFIED
}
