// Stand-in for the Google Mobile Ads SDK's internal dl (a settings provider), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public interface dl {
}
