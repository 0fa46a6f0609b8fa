// Stand-in for Play services' per-API connection (obfuscated p_2): its client and manager.
package com.google.android.gms.common.api.internal;

import gmsclient.ApiServiceClient;

public final class p_2 {
    public final ApiServiceClient b;
    public final GoogleApiManager m;

    public p_2(GoogleApiManager manager, ApiServiceClient client) {
        this.m = manager;
        this.b = client;
    }

    // onConnected: nothing is queued here.
    public void a() {
    }
}
