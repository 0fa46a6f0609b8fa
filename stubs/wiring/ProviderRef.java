// Stand-in for Dagger's InstanceFactory as a provider reference.
package wiring;

import injection.ProviderSource;

public interface ProviderRef extends ProviderSource {
}
