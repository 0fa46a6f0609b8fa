// Stand-in for the Google Mobile Ads SDK's internal f11 (the interpreter's frame stack; a frame is an f11 too).
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;

public final class f11 {
    public Object b = new ArrayDeque();
    public long c;

    public void d(long kind, long position, int stackSize) {
    }

    public f11 j() {
        return this;
    }
}
