// Stand-in for the Measurement SDK's bundle/listener task (obfuscated w0_2); there is no measurement service, so it answers nothing.
package com.google.android.gms.internal.measurement;

public final class w0_2 implements Runnable {
    public final k1_2 client;
    public final Object value;
    public final int kind;

    public w0_2(k1_2 client, Object value, int kind) {
        this.client = client;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
