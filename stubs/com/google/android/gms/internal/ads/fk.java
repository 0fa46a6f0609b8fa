// Stand-in for the Google Mobile Ads SDK's internal fk (the ad format types), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public enum fk {
    AD_FORMAT_TYPE_UNSPECIFIED, BANNER, INTERSTITIAL, NATIVE_APP_INSTALL, REWARD_BASED_VIDEO_AD
}
