// Stand-in for Firebase components (OptionalProvider, LazySet) (used by TaskRunner).
package components;

import java.util.Set;

public class LazySet {
    public Set pending;
    public Set values;
}
