// Stand-in for the GMS binder stub that receives Bundles (RemoteStub version 3): codes 2 and 3 end in these two callbacks.
package app.bundleservice;

import android.os.Bundle;

import app.rpc.RemoteStub;

public abstract class BundleCallback extends RemoteStub {
    public BundleCallback(String descriptor) {
        super(descriptor, 3);
    }

    public void onPrimaryBundle(Bundle bundle) {
    }

    public void onSecondaryBundle(Bundle bundle) {
    }
}
