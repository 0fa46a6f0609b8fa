// Stand-in for the Google Mobile Ads SDK's internal si (the SDK's clearcut logger), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public final class si {
    public lr1 b;
    public boolean c;

    public void a(ej0 event) {
    }

    public void b(int eventCode) {
    }
}
