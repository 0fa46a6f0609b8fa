// Stand-in for the Google Mobile Ads SDK's internal za_2, its copy of Volley's DiskBasedCache; it caches nothing here.
package com.google.android.gms.internal.ads;

public final class za_2 {
    public final Object rootDirectorySupplier;

    public za_2(Object rootDirectorySupplier) {
        this.rootDirectorySupplier = rootDirectorySupplier;
    }
}
