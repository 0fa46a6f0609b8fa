// Stand-in for Play Billing's internal protobuf-lite message base (obfuscated j1_2); nothing is serialised here.
package com.google.android.gms.internal.play_billing;

public abstract class j1_2 {
    // toBuilder; only the messages the billing logger rebuilds have a builder
    public v1_2 l() {
        return null;
    }

    // toByteArray
    public byte[] b() {
        return new byte[0];
    }
}
