// Stand-in for kotlinx.coroutines CancellableContinuation.
package se;

import kotlin.coroutines.Continuation;

public interface k_2<T> extends Continuation<T> {
    void n(Object obj);
}
