// Stand-in for the Google Mobile Ads SDK's internal wk0 (a signals loader), only as far as library branches call it.
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

public final class wk0 {
    public static final SparseArray h = new SparseArray();
    public Object a;
    public Object b;
    public ok g;
}
