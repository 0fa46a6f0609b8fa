// Stand-in for the Measurement SDK's result receiver (obfuscated g0_2): a bundle answer that a task may fill in.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class g0_2 {
    public Bundle result;

    // The answer so far; tasks run at once here, so there is nothing to wait for.
    public synchronized Bundle o(long timeoutMillis) {
        return result;
    }

    // The "r" value of an answer, as the given type.
    public static Object l0(Class type, Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        Object value = bundle.get("r");
        return value == null ? null : type.cast(value);
    }
}
