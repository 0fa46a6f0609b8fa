// Stand-in for the Google Mobile Ads SDK's internal rg (an ad view), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public interface rg {
}
