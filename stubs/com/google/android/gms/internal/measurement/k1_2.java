// Stand-in for the Measurement SDK's client (obfuscated k1_2): runs its tasks at once and keeps logged events in memory.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class k1_2 {
    // Registered event listeners, as (listener, wrapper) pairs.
    public final List c = new ArrayList();
    // Counter mixed into generated ids.
    public long d;
    // The measurement service; there is none here.
    public IAppMeasurementDynamiteService f;
    // Events logged through this client: each a bundle with "name", "origin" and "params".
    public final List<Bundle> events = new ArrayList<>();

    public void a(Runnable task) {
        task.run();
    }
}
