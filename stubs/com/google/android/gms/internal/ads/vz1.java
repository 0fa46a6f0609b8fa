// Stand-in for the Google Mobile Ads SDK's internal vz1 (a data sink builder), only as far as library branches call it.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class vz1 {
    public boolean b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;

    public vz1(Context context, int kind) {
    }
}
