// Stand-in for Play Core's in-app update component: its provider builds the update manager once, on first use.
package providers;

import appupdate.UpdateManager;
import appupdate.UpdateModule;
import appupdate.UpdateServiceClient;
import updatecore.Provider;

public final class LazyHolder {
    public final Provider provider;

    public LazyHolder(final UpdateModule module) {
        this.provider = new Provider() {
            public UpdateManager manager;

            @Override
            public synchronized Object get() {
                if (manager == null) {
                    manager = new UpdateManager(module.context, new UpdateServiceClient(module.context));
                }
                return manager;
            }
        };
    }
}
