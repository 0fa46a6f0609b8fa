// Stand-in for the Google Mobile Ads SDK's internal sc0 (a task executor), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public final class sc0 {

    public void f(qz0 task) {
    }
}
