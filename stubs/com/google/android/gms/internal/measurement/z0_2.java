// Stand-in for the Measurement SDK's max-user-properties query task (obfuscated z0_2); there is no measurement service, so it answers nothing.
package com.google.android.gms.internal.measurement;

public final class z0_2 implements Runnable {
    public final k1_2 client;
    public final String name;
    public final g0_2 receiver;
    public final int kind;

    public z0_2(k1_2 client, String name, g0_2 receiver, int kind) {
        this.client = client;
        this.name = name;
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
