// Stand-in for Play services' sign-in callbacks binder (obfuscated z_2): its handler and connection listener.
package com.google.android.gms.common.api.internal;

import android.os.Handler;

import app.rpc.RemoteStub;

public abstract class z_2 extends RemoteStub {
    public Handler c;
    public ConnectionListener h;

    public z_2(String interfaceDescriptor, int version) {
        super(interfaceDescriptor, version);
    }
}
