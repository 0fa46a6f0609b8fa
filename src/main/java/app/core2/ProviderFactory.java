/*
 * Builds a fresh object on each get call, resolving both refs every time: kind 0 yields a
 * SessionFactory and any other kind a DependencyProvider.
 */
package app.core2;

public final class ProviderFactory implements wiring.Provider {
    public final int kind;
    public final wiring.ProviderRef first;
    public final wiring.ProviderRef second;

    public ProviderFactory(wiring.ProviderRef providerRef, wiring.ProviderRef providerRef2, int kind) {
        this.kind = kind;
        this.first = providerRef;
        this.second = providerRef2;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new SessionFactory((SessionStore) this.first.get(), (CoinAnimListener) this.second.get());
            default:
                return new deps.DependencyProvider((deps.DependencyRef) this.first.get(), (deps.DependencyRef) this.second.get());
        }
    }
}
