// Stand-in for the Google Mobile Ads SDK's internal ok (a proto boolean enum), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public enum ok {
    ENUM_FALSE, ENUM_TRUE
}
