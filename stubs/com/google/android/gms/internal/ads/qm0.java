// Stand-in for the Google Mobile Ads SDK's internal qm0 (an audio capabilities receiver), only as far as library branches call it.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class qm0 {
    public Context a;
    public Object i;
    public Object j;

    public void a(Object capabilities) {
    }
}
