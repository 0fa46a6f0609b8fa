// Stand-in for the Measurement SDK's user-properties query task (obfuscated e1); there is no measurement service, so it answers nothing.
package com.google.android.gms.internal.measurement;

public final class e1 implements Runnable {
    public final k1_2 client;
    public final String name;
    public final String origin;
    public final boolean includeInternal;
    public final g0_2 receiver;

    public e1(k1_2 client, String name, String origin, boolean includeInternal, g0_2 receiver) {
        this.client = client;
        this.name = name;
        this.origin = origin;
        this.includeInternal = includeInternal;
        this.receiver = receiver;
    }

    @Override
    public void run() {
    }
}
