// Stand-in for the Google Mobile Ads SDK's internal ld0 (a native ad; its click engine is an ld0 too).
package com.google.android.gms.internal.ads;

import android.view.View;

import java.util.Map;

public final class ld0 {
    public rg w;
    public ld0 n;

    public Object n() {
        return null;
    }

    public void p(View view, Object clicked, Map assets, Map visible, boolean custom, Object scaleType, int source) {
    }
}
