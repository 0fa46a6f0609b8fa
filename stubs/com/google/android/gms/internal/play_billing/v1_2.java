// Stand-in for Play Billing's internal protobuf-lite builder base (obfuscated v1_2): b holds the message being built.
package com.google.android.gms.internal.play_billing;

public abstract class v1_2 {
    public j1_2 b;

    public v1_2(j1_2 message) {
        this.b = message;
    }

    // copyOnWrite
    public void b() {
    }

    // build
    public j1_2 a() {
        return b;
    }
}
