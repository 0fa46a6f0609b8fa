// Stand-in for the Google Mobile Ads SDK's internal x1_2 (an extractor output), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public interface x1_2 {
    void C(k2_2 seekMap);

    s2_2 y(int id, int type);

    void zzv();
}
