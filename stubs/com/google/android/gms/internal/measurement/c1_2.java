// Stand-in for the Measurement SDK's string/id query task (obfuscated c1_2); there is no measurement service, so it answers nothing.
package com.google.android.gms.internal.measurement;

public final class c1_2 implements Runnable {
    public final k1_2 client;
    public final g0_2 receiver;
    public final int kind;

    public c1_2(k1_2 client, g0_2 receiver, int kind) {
        this.client = client;
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
