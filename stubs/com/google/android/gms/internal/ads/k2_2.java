// Stand-in for the Google Mobile Ads SDK's internal k2_2 (a seek map), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public interface k2_2 {
}
