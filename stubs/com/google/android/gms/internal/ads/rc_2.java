// Stand-in for the Google Mobile Ads SDK's internal rc_2 (an interpreter value), only as far as library branches call it.
package com.google.android.gms.internal.ads;

import java.util.function.Function;

public final class rc_2 {
    public final Object value;

    private rc_2(Object value) {
        this.value = value;
    }

    public static rc_2 a(Object value) {
        return new rc_2(value);
    }

    public static rc_2 f(Function function) {
        return new rc_2(function);
    }

    public static rc_2 g(Object value) {
        return new rc_2(value);
    }

    public Object h() {
        return value;
    }

    public Function p() {
        return (Function) value;
    }
}
