// Stand-in for the Google Mobile Ads SDK's internal VersionInfoParcel (the SDK version info), only as far as library branches call it.
package com.google.android.gms.ads.internal.util.client;

public final class VersionInfoParcel {
    public int buddyApkVersion;
    public int clientJarVersion;
    public boolean isClientJar;
}
