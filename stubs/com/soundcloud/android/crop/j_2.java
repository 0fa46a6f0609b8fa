// Stand-in for the soundcloud crop library's highlight view list (obfuscated j_2): takes a new highlight.
package com.soundcloud.android.crop;

import com.google.android.gms.internal.ads.x4_2;

public class j_2 {
    public void e(x4_2 highlight) {
    }
}
