// Stand-in for a library's precondition checks (obfuscated e5_2).
package com.google.android.gms.internal.measurement;

public final class e5_2 {
    // checkState
    public static void x(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    // checkArgument
    public static void q(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    // checkArgument with a message
    public static void p(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
