// Stand-in for a Firebase Sessions flow collector (one of the shared instances): emit takes a value and a continuation.
package app.core2;

import coroutines.ContinuationBase;

public class SharedInstance {
    public int id;

    public SharedInstance(int i) {
        this.id = i;
    }

    /**
     * The value is ignored and null is returned; a compiled Kotlin emit returns Unit or
     * COROUTINE_SUSPENDED.
     */
    public Object emit(Object obj, ContinuationBase continuationBase) {
        return null;
    }
}
