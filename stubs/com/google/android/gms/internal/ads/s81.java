// Stand-in for the Google Mobile Ads SDK's internal s81 (a collection builder), only as far as library branches call it.
package com.google.android.gms.internal.ads;

public final class s81 {

    // Grows by half plus one, or to the next power of two when that is still short.
    public static int d(int oldCapacity, int minCapacity) {
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
    }
}
