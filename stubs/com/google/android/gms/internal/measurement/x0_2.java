// Stand-in for the Measurement SDK's log-event task (obfuscated x0_2): records the event on its client.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class x0_2 implements Runnable {
    public final k1_2 client;
    public final String name;
    public final String origin;
    public final Bundle params;
    public final int kind;

    public x0_2(k1_2 client, String name, String origin, Bundle params, int kind) {
        this.client = client;
        this.name = name;
        this.origin = origin;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
        Bundle event = new Bundle();
        event.putString("name", name);
        event.putString("origin", origin);
        event.putBundle("params", params);
        client.events.add(event);
    }
}
