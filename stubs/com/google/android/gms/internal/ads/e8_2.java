// Stand-in for the Google Mobile Ads SDK's internal e8_2 (a WebVTT cue info builder), only as far as library branches call it.
package com.google.android.gms.internal.ads;

import cue.CueBuilder;

public final class e8_2 {
    public CharSequence c;

    public CueBuilder a() {
        CueBuilder builder = new CueBuilder();
        builder.text = c;
        return builder;
    }
}
