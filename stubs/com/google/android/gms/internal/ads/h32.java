// Stand-in for the Google Mobile Ads SDK's internal h32 (a track selection definition), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public final class h32 {

    public h32(int rendererIndex, oi trackGroups, int trackIndex, m32 parameters, int selected, boolean flag, i32 factory) {
    }
}
