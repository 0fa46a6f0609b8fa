// Stand-in for the Google Mobile Ads SDK's internal q32 (a track selection factory), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public interface q32 {
    t91 c(int rendererIndex, oi trackGroups, int[] selectedTracks);
}
