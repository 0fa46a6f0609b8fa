/*
 * Continuation for a suspending call on a SharedInstance. invokeSuspend stores the resumed result,
 * ORs the top bit into stateFlags, then passes itself back to owner.emit(null, this).
 */
package app.core2;

public final class SuspendingCall extends coroutines.ContinuationBase {
    public final SharedInstance owner;
    public Object pending;
    public Object result;
    public int stateFlags;

    public SuspendingCall(SharedInstance sharedInstance, coroutines.ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = sharedInstance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
