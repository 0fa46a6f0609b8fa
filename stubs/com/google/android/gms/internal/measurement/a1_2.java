// Stand-in for the Measurement SDK's begin/end ad-unit exposure task (obfuscated a1_2); there is no measurement service, so it answers nothing.
package com.google.android.gms.internal.measurement;

public final class a1_2 implements Runnable {
    public final k1_2 client;
    public final String adUnitId;
    public final int kind;

    public a1_2(k1_2 client, String adUnitId, int kind) {
        this.client = client;
        this.adUnitId = adUnitId;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
