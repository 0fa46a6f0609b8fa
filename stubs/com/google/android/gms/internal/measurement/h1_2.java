// Stand-in for the Measurement SDK's event-listener wrapper (obfuscated h1_2).
package com.google.android.gms.internal.measurement;

public final class h1_2 {
    public final Object listener;

    public h1_2(Object listener) {
        this.listener = listener;
    }
}
