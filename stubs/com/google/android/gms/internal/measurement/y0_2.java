// Stand-in for the Measurement SDK's conditional-properties query task (obfuscated y0_2); there is no measurement service, so it answers nothing.
package com.google.android.gms.internal.measurement;

public final class y0_2 implements Runnable {
    public final k1_2 client;
    public final String origin;
    public final String name;
    public final g0_2 receiver;

    public y0_2(k1_2 client, String origin, String name, g0_2 receiver) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.receiver = receiver;
    }

    @Override
    public void run() {
    }
}
