// Stand-in for androidx.webkit peer factory.
package app.compat;

import java.util.concurrent.Callable;
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;

public class PeerFactory implements Callable {
    public PeerFactory(IsomorphicObjectBoundaryInterface isomorphicObjectBoundaryInterface, int i) {
    }

    public Object call() {
        return null;
    }
}
