// Stand-in for the Google Mobile Ads SDK's internal m32 (a track selection parameter set), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public class m32 {
}
