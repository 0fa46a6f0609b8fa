package app.pellatix.callback;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A {@link Future} that runs added listeners on the given executor. */
public interface ListenableFuture extends Future {
    /**
     * The listener runs on the given executor once the future completes.
     */
    void addListener(Runnable listener, Executor executor);
}
