// Stand-in for the Google Mobile Ads SDK's internal jd0 (a retried task), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public final class jd0 implements Runnable {

    public jd0(Object client, Object task, boolean flag, int attempt) {
    }

    @Override
    public void run() {
    }
}
