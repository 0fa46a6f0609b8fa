// Stand-in for Play services' sign-in completion task (obfuscated g0_2); nothing signs in through it here.
package com.google.android.gms.common.api.internal;

public final class g0_2 implements Runnable {
    public final Object listener;
    public final Object request;
    public final int kind;

    public g0_2(Object listener, Object request, int kind) {
        this.listener = listener;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
