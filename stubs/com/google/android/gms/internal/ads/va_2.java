// Stand-in for the Google Mobile Ads SDK's internal va_2 (a map builder), only as far as library branches call it.
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public final class va_2 {
    private final HashMap map = new HashMap();

    public va_2(int capacity) {
    }

    public va_2(int capacity, byte unused) {
    }

    public va_2(rb_2 decoder) {
    }

    public va_2 g(Object key, Object value) {
        map.put(key, value);
        return this;
    }

    public y91 p() {
        return new y91(map);
    }

    public y91 t(boolean unused) {
        return new y91(map);
    }
}
