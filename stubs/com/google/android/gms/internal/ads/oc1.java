// Stand-in for the Google Mobile Ads SDK's internal oc1 (a database task), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public interface oc1 {
    Object zza_6(Object database);
}
