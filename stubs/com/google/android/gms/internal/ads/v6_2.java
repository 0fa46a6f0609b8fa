// Stand-in for the Google Mobile Ads SDK's internal v6_2 (a transformation listener), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public interface v6_2 {
}
