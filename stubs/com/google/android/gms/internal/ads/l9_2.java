// Stand-in for the Google Mobile Ads SDK's internal l9_2 (a track id generator), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public class l9_2 {
}
