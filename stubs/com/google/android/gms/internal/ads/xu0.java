// Stand-in for the Google Mobile Ads SDK's internal xu0 (a future callback), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public interface xu0 {
    void zzb_2(Object result);

    void zza(Throwable throwable);
}
