// Stand-in for the Google Mobile Ads SDK's internal jc_2 (the interpreter's value stack), only as far as library branches call it.
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;

public final class jc_2 {
    public final ArrayDeque values = new ArrayDeque();
    public int b;

    public jc_2(int size) {
        this.b = size;
    }

    public void c(rc_2 value) {
        values.push(value);
        b = values.size();
    }

    public rc_2 d() {
        rc_2 value = (rc_2) values.pop();
        b = values.size();
        return value;
    }

    public rc_2 e(long index) {
        return rc_2.a(null);
    }
}
