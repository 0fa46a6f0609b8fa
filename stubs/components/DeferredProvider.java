// Stand-in for Firebase components (OptionalProvider, LazySet) (used by TaskRunner).
package components;

import inject.DeferredHandler;
import inject.ValueProvider;

public class DeferredProvider {
    public static ValueProvider EMPTY;
    public ValueProvider delegate;
    public DeferredHandler handler;
}
