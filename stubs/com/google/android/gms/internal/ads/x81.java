// Stand-in for the Google Mobile Ads SDK's internal x81 (an immutable list), only as far as library branches call it.
package com.google.android.gms.internal.ads;

import java.util.Arrays;

public final class x81 extends t91 {
    public static final v81 b = new v81();
    private final Object[] items;

    private x81(Object[] items) {
        this.items = items;
    }

    // The first length items of the array, as a list.
    public static x81 r(int length, Object[] items) {
        return new x81(Arrays.copyOf(items, length));
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
