// Stand-in for a library asynchronous computation (used by TaskRunner).
package jobs;

import holder.ValueHolder;
import java.util.concurrent.atomic.AtomicReference;

public class AsyncComputation {
    public Object input;
    public AtomicReference result;

    public Object compute(ValueHolder valueHolder, Object obj, int i) {
        return null;
    }
}
